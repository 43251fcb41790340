package stubs.server

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The AR models the products' ar_model URLs name ("models/<file>"): each is served as the archive
 * the app's ProductModelLoader downloads and extracts, holding "<name>.gltf" (name = the file
 * without its extension), a minimal glTF 2.0 scene.
 */
object ArModels {
    fun archive(store: StubStore, file: String): ByteArray? {
        val known = store.products.any { rec -> rec.items.any { it.arModel?.substringBefore('?')?.endsWith("models/$file") == true } }
        if (!known) return null
        val name = file.substringBeforeLast('.')
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("$name.gltf"))
            zip.write("""{"asset":{"version":"2.0"},"scene":0,"scenes":[{"nodes":[0]}],"nodes":[{"name":"$name"}]}""".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }
}
