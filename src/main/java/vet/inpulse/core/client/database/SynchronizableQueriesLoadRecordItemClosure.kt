/*
 * Converts one 36-value row into a RecordEntityItem, and two list closures delegate to it, so
 * changes here reach all three objects. FunctionN callers enter through the vararg invoke, which
 * checks the count, casts each slot and calls the typed invoke. The typed invoke passes the values
 * to the constructor in order.
 */
package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

// Constructor reference to RecordEntityItem; arity 36 is above Function22, hence FunctionN.
internal object SynchronizableQueriesLoadRecordItemClosure : FunctionN<RecordEntityItem> {
    /**
     * Equal to the 36 checked below and to the number of typed parameters, and the delegating
     * objects report this value too.
     */
    override val arity: Int
        get() = 36

    /**
     * Typed overload outside FunctionN. The delegating objects forward only arity and the vararg
     * invoke, so this form is not reachable through them.
     */
    fun invoke(arg0: Uuid, arg1: RecordType, arg2: Long, arg3: Long?, arg4: Uuid?, arg5: Uuid?, arg6: String?, arg7: String?, arg8: Long?, arg9: String?, arg10: String?, arg11: Long, arg12: Uuid?, arg13: String?, arg14: Uuid?, arg15: String?, arg16: String?, arg17: Uuid?, arg18: Int?, arg19: Int?, arg20: String?, arg21: String?, arg22: String?, arg23: String?, arg24: String?, arg25: String?, arg26: String?, arg27: String?, arg28: String?, arg29: String?, arg30: Long?, arg31: Long, arg32: Long, arg33: String?, arg34: Uuid?, arg35: String?): RecordEntityItem {
        return RecordEntityItem(
            arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9,
            arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19,
            arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29,
            arg30, arg31, arg32, arg33, arg34, arg35
        )
    }

    override fun invoke(vararg args: Any?): RecordEntityItem {
        // A count other than 36 throws IllegalArgumentException before casting.
        require(args.size == 36) { "Expected 36 arguments" }
        // The non-null Long slots 2, 11, 31 and 32 accept any Number, so an Int 60 arrives as 60L.
        // The nullable Long slots 3, 8 and 30 need a Long or null, and null in slot 0 or 1 throws.
        return invoke(
            args[0] as Uuid,
            args[1] as RecordType,
            (args[2] as Number).toLong(),
            args[3] as Long?,
            args[4] as Uuid?,
            args[5] as Uuid?,
            args[6] as String?,
            args[7] as String?,
            args[8] as Long?,
            args[9] as String?,
            args[10] as String?,
            (args[11] as Number).toLong(),
            args[12] as Uuid?,
            args[13] as String?,
            args[14] as Uuid?,
            args[15] as String?,
            args[16] as String?,
            args[17] as Uuid?,
            args[18] as Int?,
            args[19] as Int?,
            args[20] as String?,
            args[21] as String?,
            args[22] as String?,
            args[23] as String?,
            args[24] as String?,
            args[25] as String?,
            args[26] as String?,
            args[27] as String?,
            args[28] as String?,
            args[29] as String?,
            args[30] as Long?,
            (args[31] as Number).toLong(),
            (args[32] as Number).toLong(),
            args[33] as String?,
            args[34] as Uuid?,
            args[35] as String?
        )
    }
}
