/*
 * One suspending lookup that returns a nullable list of ideas. search forwards to it, passing the
 * region, section and colour ids as ideaId, title and slug, in that order.
 */
package app.repository

import ru.eltalin.obbevex.domain.models.idea.Idea

/** Interior-design ideas of a region by section and colour. Implemented by app.data.IdeaRepositoryImpl. */
interface IdeaRepository {
    suspend fun fetchIdeaImage(ideaId: Long, title: String, slug: String): List<Idea>?

    // Names the callers use.
    suspend fun search(regionId: Long, sectionId: String, colorId: String): List<Idea>? = fetchIdeaImage(regionId, sectionId, colorId)
}
