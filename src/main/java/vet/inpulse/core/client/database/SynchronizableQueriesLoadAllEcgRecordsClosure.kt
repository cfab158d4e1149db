/*
 * Maps one 22-value ECG row to an EcgRecordEntityView. With 22 parameters it can implement
 * Kotlin's largest fixed-arity function type directly. Unlike the 26- and 40-argument mappers, it
 * needs no arity property, vararg path or runtime count check, because the compiler checks every
 * argument type.
 */
package vet.inpulse.core.client.database

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

// Constructor reference to EcgRecordEntityView.
@OptIn(ExperimentalUuidApi::class)
internal object SynchronizableQueriesLoadAllEcgRecordsClosure : (Uuid, String?, String?, Uuid?, String?, RecordType, Uuid?, Uuid?, Uuid?, Uuid?, Long, Long?, String?, Long?, String?, String?, Boolean, Long, Long, String?, String?, String?) -> EcgRecordEntityView {
    /**
     * argN becomes constructor parameter N, with nothing converted.
     */
    override fun invoke(arg0: Uuid, arg1: String?, arg2: String?, arg3: Uuid?, arg4: String?, arg5: RecordType, arg6: Uuid?, arg7: Uuid?, arg8: Uuid?, arg9: Uuid?, arg10: Long, arg11: Long?, arg12: String?, arg13: Long?, arg14: String?, arg15: String?, arg16: Boolean, arg17: Long, arg18: Long, arg19: String?, arg20: String?, arg21: String?): EcgRecordEntityView {
        return EcgRecordEntityView(
            arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9,
            arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19,
            arg20, arg21
        )
    }
}
