package app.data

import app.auth.AppServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentApi(private val serviceProvider: AppServiceProvider) {

    /**
     * Posts a log request for the article under a fixed site prefix; any exception is printed and
     * swallowed, so callers never see a failure.
     */
    suspend fun fetchArticle(id: Long, url: String, token: String) {
        withContext(Dispatchers.IO) {
            try {
                // Full URL of article on the site
                val siteUrl = "https://www.furniture.example/s/api/v10/$url"

                // Request to log
                val response = serviceProvider.api.sendLog(id, siteUrl, token)

                // Getting data from the BaseDataWrapper
                response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as fetchArticle, but the caller supplies the prefix; baseUrl and url are joined with no
     * separator added.
     */
    suspend fun fetchArticleByUrl(baseUrl: String, id: Long, url: String, token: String) {
        withContext(Dispatchers.IO) {
            try {
                // Full URL built from the given base
                val siteUrl = "$baseUrl$url"

                val response = serviceProvider.api.sendLog(id, siteUrl, token)

                response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
