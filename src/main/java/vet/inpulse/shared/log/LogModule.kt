package vet.inpulse.shared.log

import java.util.logging.Logger

/** Hands out loggers backed by java.util.logging (debug messages at FINE). */
class LogModule {
    fun getLogger(tag: String): LoggerInterface = object : LoggerInterface {
        private val logger = Logger.getLogger(tag)
        override fun d(message: () -> String) = logger.fine(message)
    }
}
