/*
 * Hutool log factory, registered as "JBoss Logging", that creates JbossLog instances from a name
 * or a class.
 */
package jboss;

import cn.hutool.log.dialect.jboss.JbossLog;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.jboss.logging.Logger;

/**
 * jboss log
 */
public class JbossLogFactory extends LogFactory {
    public JbossLogFactory() {
        super("JBoss Logging");
        // Hutool's checkLogExist makes construction fail when the JBoss Logger class cannot be
        // loaded.
        checkLogExist(Logger.class);
    }

    @Override
    public Log createLog(String name) {
        return new JbossLog(name);
    }

    @Override
    public Log createLog(Class<?> clazz) {
        return new JbossLog(clazz);
    }
}
