package com.alrorix.lib.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An Environment's log: each message and its exception's stack trace go through java.util.logging,
 * whose default handler writes them to standard error.
 */
public class Console {
    private final Logger logger = Logger.getLogger(Console.class.getName());

    public void log(Level level, String message, Exception exception) {
        logger.log(level, message, exception);
    }
}
