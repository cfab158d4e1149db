package vet.inpulse.shared.log

interface LoggerInterface {
    /** Logs a debug message; [message] is only built when debug logging is on. */
    fun d(message: () -> String)
}
