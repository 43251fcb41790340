/*
 * A contract for server forms. loadForm is a default method that forwards its two arguments, in
 * order, to fetchFormParams.
 */
package xl

import ru.eltalin.obbevex.domain.models.form.FormParamResponse
import ru.eltalin.obbevex.domain.models.form.SendFormRequest

/** Server forms (feedback): a form's fields, and sending a filled form. Implemented by app.data.FormRepositoryImpl. */
interface FormRepository {
    suspend fun fetchFormParams(formId: Long, formName: String): FormParamResponse
    /**
     * Sends the filled request for formId; the call returns no data.
     */
    suspend fun sendForm(formId: Long, request: SendFormRequest)

    // Names the callers use.
    suspend fun loadForm(regionId: Long, formCode: String): FormParamResponse = fetchFormParams(regionId, formCode)
}
