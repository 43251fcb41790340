/*
 * Reads news for the NewsSource contract. Each method switches to the IO dispatcher, calls the
 * service provider's api and casts the reply body to NewsResponse. When the reply's error flag is
 * set it throws ApiException with the reply message; otherwise it returns the reply's items, which
 * may be null.
 */
package app.data

import app.auth.AppServiceProvider
import app.domain.NewsSource
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.news.News
import ru.eltalin.obbevex.domain.models.news.NewsResponse

class NewsApi(private val serviceProvider: AppServiceProvider) : NewsSource {
    override suspend fun getNewsArticle(id: Long, userId: String): List<News>? {
        return withContext(Dispatchers.IO) {
            val response = serviceProvider.api.getNewsItem(id, userId)
            // ✅ Проверяем error и извлекаем items
            val data = response.data as NewsResponse
            // A reply flagged as an error becomes an ApiException rather than an empty result.
            if (data.error) {
                throw ApiException(data.message)
            }
            data.items
        }
    }

    override suspend fun getNews(userId: Long): List<News>? {
        return withContext(Dispatchers.IO) {
            // The section is always the fixed "news", and the userId is passed through unchanged.
            val response = serviceProvider.api.getNewsBySection(userId, "news")
            val data = response.data as NewsResponse

            // ✅ Проверяем ошибку
            if (data.error) {
                throw ApiException(data.message)
            }

            // ✅ Возвращаем список новостей
            data.items
        }
    }
}
