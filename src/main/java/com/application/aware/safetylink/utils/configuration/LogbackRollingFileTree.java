/*
 * Routes Timber log calls to the logback root logger, which writes through a size- and
 * date-rolling file appender into the app's external files directory. The constructor resets the
 * logback context and then wires the encoder, the rolling policy and the appender in order. After
 * that, each log call is formatted and passed on at a matching level. getLogFilesList finds the
 * written files again by their shared name prefix.
 */
package com.application.aware.safetylink.utils.configuration;

import android.content.Context;
import android.util.Log;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class LogbackRollingFileTree extends Timber.DebugTree {

    private static final String LOG_FILE_NAME = "safety_aware_log";
    private static final String LOG_FILE_EXTENSION = ".txt";
    private static final String LOG_FILE_FULL_NAME = LOG_FILE_NAME + LOG_FILE_EXTENSION;
    private static final String LOG_FILE_ROLLING_PATTERN = LOG_FILE_NAME + "-%d{yyyy-MM-dd}.%i" + LOG_FILE_EXTENSION;
    private final Logger logger;

    /**
     * Returns the active log and its rolled archives, matched by lower-cased name prefix and
     * sorted by name in descending order. The active "safety_aware_log.txt" sorts first because
     * '.' follows '-', then archives from the newest date down. Yields an empty list when the
     * external directory or its listing is unavailable.
     */
    public static List<File> getLogFilesList(Context context) {
        List<File> result = new ArrayList<>();
        File dir = context.getExternalFilesDir(null);
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().toLowerCase().startsWith(LOG_FILE_NAME)) {
                        result.add(file);
                    }
                }
                Collections.sort(result, (file1, file2) ->
                        file2.getName().compareTo(file1.getName())
                );
            }
        }
        return result;
    }

    public LogbackRollingFileTree(Context context) {
        super();
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Clearing the context drops any logback configuration loaded earlier, so the root logger
        // ends up with only the appender added below.
        lc.reset();

        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(lc);
        encoder.setPattern("%d{HH:mm:ss.SSS} [%thread] %-5level - %msg%n");
        // The encoder is started up front so it is ready when the appender that uses it starts.
        encoder.start();

        RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
        rollingFileAppender.setContext(lc);
        rollingFileAppender.setFile(getLogFile(context, LOG_FILE_FULL_NAME).getAbsolutePath());

        SizeAndTimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new SizeAndTimeBasedRollingPolicy<>();
        rollingPolicy.setContext(lc);
        // The policy needs its parent appender to know which active file it renames at rollover.
        rollingPolicy.setParent(rollingFileAppender);
        // Keeps five daily periods of archives (from %d{yyyy-MM-dd}). A new numbered file (%i)
        // starts once the active one reaches 2MB. The oldest archives are deleted when they
        // together pass 20MB, and old archives are pruned at startup.
        rollingPolicy.setMaxHistory(5);
        rollingPolicy.setMaxFileSize(FileSize.valueOf("2MB"));
        rollingPolicy.setTotalSizeCap(FileSize.valueOf("20MB"));
        rollingPolicy.setCleanHistoryOnStart(true);
        rollingPolicy.setFileNamePattern(getLogFile(context, LOG_FILE_ROLLING_PATTERN).getAbsolutePath());
        rollingPolicy.start();

        rollingFileAppender.setRollingPolicy(rollingPolicy);
        rollingFileAppender.setEncoder(encoder);
        // The appender starts only after its policy and encoder are set. It is then attached to
        // the root logger so events from all logback loggers reach the file.
        rollingFileAppender.start();

        logger = (Logger) LoggerFactory.getLogger("ROOT");
        logger.addAppender(rollingFileAppender);
    }

    /**
     * Builds "[tag] - message". For example, tag "Main" and message "ok" give "[Main] - ok". A
     * null message becomes empty, and a null tag appears as "null".
     */
    private String format(String tag, String message) {
        if (message == null) message = "";
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("[")
                    .append(tag)
                    .append("] - ")
                    .append(message);
        } catch (Throwable t) {
            Timber.e(t, "Error in forming message");
        }
        return sb.toString();
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String formattedMessage = format(tag, message);
        switch (priority) {
            case Log.ERROR:
            case Log.ASSERT:
                logger.error(formattedMessage, t);
                break;
            case Log.WARN:
                logger.warn(formattedMessage, t);
                break;
            case Log.VERBOSE:
                logger.trace(formattedMessage, t);
                break;
            case Log.DEBUG:
                logger.debug(formattedMessage, t);
                break;
            default:
                logger.info(formattedMessage, t);
                break;
        }
    }

    /**
     * If the external files directory is unavailable the parent is null, and java.io.File then
     * treats the name as a bare relative path.
     */
    private File getLogFile(Context context, String fileName) {
        return new File(context.getExternalFilesDir(null), fileName);
    }
}
