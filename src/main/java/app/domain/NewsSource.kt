/*
 * Both suspend reads may return null; the article call takes its user id as a String and the list
 * call takes it as a Long.
 */
package app.domain

import ru.eltalin.obbevex.domain.models.news.News

/** News of a region: the list and one article. Implemented by app.data.NewsApi. */
interface NewsSource {
    suspend fun getNewsArticle(id: Long, userId: String): List<News>?
    suspend fun getNews(userId: Long): List<News>?
}
