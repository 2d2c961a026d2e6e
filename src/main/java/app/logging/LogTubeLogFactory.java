/*
 * Hutool LogFactory registered under the name "LogTube", handing out LogTubeLog instances by name
 * or by class.
 */
package app.logging;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;
import cn.hutool.log.dialect.logtube.LogTubeLog;

import io.github.logtube.Logtube;

/**
 * LogTube 日志实现工厂类
 */
public class LogTubeLogFactory extends LogFactory {

    /**
     * 构造
     */
    public LogTubeLogFactory() {
        super("LogTube");
        // Checks when the factory is built that the Logtube class can be found, so a missing
        // library surfaces at construction.
        checkLogExist(Logtube.class);
    }

    @Override
    public Log createLog(String name) {
        return new LogTubeLog(name);
    }

    @Override
    public Log createLog(Class<?> clazz) {
        return new LogTubeLog(clazz);
    }

}
