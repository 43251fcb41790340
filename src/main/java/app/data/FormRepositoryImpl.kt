package app.data

import ek.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.form.FormParamResponse
import ru.eltalin.obbevex.domain.models.form.SendFormRequest
import xl.FormRepository
import app.auth.AppServiceProvider

class FormRepositoryImpl(private val appServiceProvider: AppServiceProvider) : FormRepository {
    override suspend fun fetchFormParams(formId: Long, formName: String): FormParamResponse =
        withContext(Dispatchers.IO) {
            val result = appServiceProvider.obbevexApi().getFormParams(formId, formName).data
            if (result.error) throw ApiException(result.message)
            result
        }

    override suspend fun sendForm(formId: Long, request: SendFormRequest) =
        withContext(Dispatchers.IO) {
            val attachments: List<Any?> = request.attachments.orEmpty()
            val indexedAttachments = mutableMapOf<String, Any?>().apply {
                attachments.forEachIndexed { index, value ->
                    put(String.format("fields[ATTACHMENT_FILE][%s]", index), value)
                }
            }
            val result = appServiceProvider.obbevexApi().sendFormData(
                formId,
                request.name,
                request.email,
                request.phone,
                request.subject,
                request.comment,
                request.city,
                request.address,
                indexedAttachments
            ).data
            if (result.error) throw ApiException(result.message)
            Unit
        }
}
