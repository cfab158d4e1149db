/*
 * Converts one 26-value NIBP row into a NibpRecordEntityView. Three other objects delegate to this
 * one, so changes here affect all four. FunctionN callers enter through the vararg invoke, which
 * checks the count, casts each slot and forwards to the typed invoke. The typed invoke fills the
 * constructor in order.
 */
package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

// Constructor reference to NibpRecordEntityView; arity 26 is above Function22, hence FunctionN.
@OptIn(ExperimentalUuidApi::class)
internal object SynchronizableQueriesLoadAllNibpRecordsClosure : FunctionN<NibpRecordEntityView> {
    /**
     * Must match the 26 checked in the vararg invoke and the typed parameter list, and the
     * delegating objects report this same value.
     */
    override val arity: Int
        get() = 26

    /**
     * This typed overload lies outside FunctionN, so the delegating objects do not expose it.
     */
    fun invoke(arg0: Uuid, arg1: String?, arg2: String?, arg3: String?, arg4: String?, arg5: String?, arg6: String?, arg7: Long?, arg8: String?, arg9: RecordType, arg10: Uuid?, arg11: Uuid?, arg12: Uuid?, arg13: Uuid?, arg14: Long, arg15: Long?, arg16: String?, arg17: Long?, arg18: String?, arg19: String?, arg20: Boolean, arg21: Long, arg22: Long, arg23: String?, arg24: String?, arg25: String?): NibpRecordEntityView {
        return NibpRecordEntityView(
            arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9,
            arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19,
            arg20, arg21, arg22, arg23, arg24, arg25
        )
    }

    override fun invoke(vararg args: Any?): NibpRecordEntityView {
        // Any count other than 26 throws IllegalArgumentException.
        require(args.size == 26) { "Expected 26 arguments" }
        // Slots 14, 21 and 22 take any Number, so an Int 5 becomes 5L. The nullable Long slots 7,
        // 15 and 17 need a real Long or null, and null in slot 0, 9 or 20 throws.
        return invoke(
            args[0] as Uuid,
            args[1] as String?,
            args[2] as String?,
            args[3] as String?,
            args[4] as String?,
            args[5] as String?,
            args[6] as String?,
            args[7] as Long?,
            args[8] as String?,
            args[9] as RecordType,
            args[10] as Uuid?,
            args[11] as Uuid?,
            args[12] as Uuid?,
            args[13] as Uuid?,
            (args[14] as Number).toLong(),
            args[15] as Long?,
            args[16] as String?,
            args[17] as Long?,
            args[18] as String?,
            args[19] as String?,
            args[20] as Boolean,
            (args[21] as Number).toLong(),
            (args[22] as Number).toLong(),
            args[23] as String?,
            args[24] as String?,
            args[25] as String?
        )
    }
}
