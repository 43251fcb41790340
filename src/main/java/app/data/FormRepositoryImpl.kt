/*
 * Fetches a form's description and submits a filled-in form through the API held by
 * AppServiceProvider, running both calls on the IO dispatcher. A response whose error flag is set
 * is turned into an ApiException carrying the response message, so callers only receive successful
 * results.
 */
package app.data

import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.form.FormParamResponse
import ru.eltalin.obbevex.domain.models.form.SendFormRequest
import xl.FormRepository
import app.auth.AppServiceProvider

class FormRepositoryImpl(private val appServiceProvider: AppServiceProvider) : FormRepository {
    override suspend fun fetchFormParams(formId: Long, formName: String): FormParamResponse =
        withContext(Dispatchers.IO) {
            val result = appServiceProvider.api.getFormDescription(formId, formName).data
            if (result.error) throw ApiException(result.message)
            result
        }

    override suspend fun sendForm(formId: Long, request: SendFormRequest) =
        withContext(Dispatchers.IO) {
            val attachments: List<String> = request.attachments.orEmpty()
            // Attachments become keys in list order, for example two files give
            // fields[ATTACHMENT_FILE][0] and fields[ATTACHMENT_FILE][1]; a null list gives an
            // empty map, so no file fields are sent.
            val indexedAttachments = mutableMapOf<String, String>().apply {
                attachments.forEachIndexed { index, value ->
                    put(String.format("fields[ATTACHMENT_FILE][%s]", index), value)
                }
            }
            // Each null text field of the request is sent as an empty string; formId goes out as
            // regionId and typeMessage as department.
            val result = appServiceProvider.api.sendFormData(
                regionId = formId,
                formCode = request.formCode.orEmpty(),
                city = request.city.orEmpty(),
                name = request.name.orEmpty(),
                phone = request.phone.orEmpty(),
                email = request.email.orEmpty(),
                comment = request.text.orEmpty(),
                department = request.typeMessage.orEmpty(),
                files = indexedAttachments
            ).data
            if (result.error) throw ApiException(result.message)
            // Unit is returned only after the error check has passed.
            Unit
        }
}
