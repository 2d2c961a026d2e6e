package jboss;

import cn.hutool.log.dialect.jboss.JbossLog;

import logging.AppLog;
import logging.BaseLogFactory;

import org.jboss.logging.Logger;

/**
 * jboss log
 */
public class JbossLogFactory extends BaseLogFactory {
    /**
     * Construction fails here when JBoss Logging is absent from the classpath.
     */
    public JbossLogFactory() {
        super("JBoss Logging");
        checkClassExists(Logger.class);
    }

    @Override
    public AppLog createLogger(Class<?> clazz) {
        return new JbossLog(clazz);
    }
}
