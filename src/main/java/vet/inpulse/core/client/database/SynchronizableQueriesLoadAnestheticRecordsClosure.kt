/*
 * Turns one 40-value anesthetic row into an AnestheticRecordEntityView. The vararg invoke is the
 * FunctionN entry point: it confirms the count, casts every slot to the type its column carries
 * and calls the typed invoke. The typed invoke hands the 40 values to the constructor in the same
 * order. The object holds no mutable state.
 */
package vet.inpulse.core.client.database

import kotlin.jvm.functions.FunctionN
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import vet.inpulse.core.models.model.RecordType

// Constructor reference to AnestheticRecordEntityView; arity 40 is above Function22, hence FunctionN.
@OptIn(ExperimentalUuidApi::class)
internal object SynchronizableQueriesLoadAnestheticRecordsClosure : FunctionN<AnestheticRecordEntityView> {
    /**
     * Must agree with the size required in the vararg invoke and with the typed parameter list.
     */
    override val arity: Int
        get() = 40

    /**
     * Not an override, so it is reachable only through this object's own type. Value N is passed
     * unchanged as constructor parameter N.
     */
    fun invoke(arg0: Uuid, arg1: String?, arg2: Int?, arg3: Uuid?, arg4: Uuid?, arg5: Int?, arg6: Float?, arg7: Int?, arg8: Int?, arg9: Int?, arg10: String?, arg11: String?, arg12: String?, arg13: String?, arg14: String?, arg15: String?, arg16: String?, arg17: Int?, arg18: Int?, arg19: Uuid?, arg20: Float?, arg21: Int?, arg22: String?, arg23: RecordType, arg24: Uuid?, arg25: Uuid?, arg26: Uuid?, arg27: Uuid?, arg28: Long, arg29: Long?, arg30: String?, arg31: Long?, arg32: String?, arg33: String?, arg34: Boolean, arg35: Long, arg36: Long, arg37: String?, arg38: String?, arg39: String?): AnestheticRecordEntityView {
        return AnestheticRecordEntityView(
            arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9,
            arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19,
            arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29,
            arg30, arg31, arg32, arg33, arg34, arg35, arg36, arg37, arg38, arg39
        )
    }

    override fun invoke(vararg args: Any?): AnestheticRecordEntityView {
        // Rejects any other count with IllegalArgumentException before any cast runs.
        require(args.size == 40) { "Expected 40 arguments" }
        // Slots 28, 35 and 36 go through Number.toLong(), so a boxed Int 300 becomes 300L. Other
        // slots are direct casts: nullable ones such as 29 and 31 accept null, while null or a
        // wrong type in slot 0, 23 or 34 throws.
        return invoke(
            args[0] as Uuid,
            args[1] as String?,
            args[2] as Int?,
            args[3] as Uuid?,
            args[4] as Uuid?,
            args[5] as Int?,
            args[6] as Float?,
            args[7] as Int?,
            args[8] as Int?,
            args[9] as Int?,
            args[10] as String?,
            args[11] as String?,
            args[12] as String?,
            args[13] as String?,
            args[14] as String?,
            args[15] as String?,
            args[16] as String?,
            args[17] as Int?,
            args[18] as Int?,
            args[19] as Uuid?,
            args[20] as Float?,
            args[21] as Int?,
            args[22] as String?,
            args[23] as RecordType,
            args[24] as Uuid?,
            args[25] as Uuid?,
            args[26] as Uuid?,
            args[27] as Uuid?,
            (args[28] as Number).toLong(),
            args[29] as Long?,
            args[30] as String?,
            args[31] as Long?,
            args[32] as String?,
            args[33] as String?,
            args[34] as Boolean,
            (args[35] as Number).toLong(),
            (args[36] as Number).toLong(),
            args[37] as String?,
            args[38] as String?,
            args[39] as String?
        )
    }
}
