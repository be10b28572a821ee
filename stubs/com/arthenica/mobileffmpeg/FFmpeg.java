// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg: runs Debian's /usr/bin/ffmpeg
// with the given arguments off the main thread, reports each progress line (time=...) to Config's
// statistics callback and the exit code to the ExecuteCallback, both on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final AtomicLong nextExecutionId = new AtomicLong(3000);
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long executionId = nextExecutionId.getAndIncrement();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = runProcess(arguments, main);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.apply(executionId, returnCode);
                    }
                });
            }
        }).start();
        return executionId;
    }

    private static int runProcess(String[] arguments, Handler main) {
        List<String> command = new ArrayList<>();
        command.add("/usr/bin/ffmpeg");
        // The library has no console, so nothing is read from stdin.
        command.add("-nostdin");
        for (String argument : arguments) {
            command.add(argument);
        }
        try {
            Process process = new ProcessBuilder(command)
                    .redirectOutput(new File("/dev/null"))
                    .start();
            // Progress lines end with '\r', other lines with '\n'.
            InputStream log = new BufferedInputStream(process.getErrorStream());
            StringBuilder line = new StringBuilder();
            for (int c; (c = log.read()) != -1; ) {
                if (c == '\r' || c == '\n') {
                    report(line.toString(), main);
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            return 1;
        }
    }

    private static void report(String line, Handler main) {
        Matcher m = TIME.matcher(line);
        final StatisticsCallback callback = Config.statisticsCallback;
        if (!m.find() || callback == null) {
            return;
        }
        // Only the output time is passed on, parsed from the log's time= field: time=00:01:02.5
        // gives fraction 500 and (0*3600+1*60+2)*1000+500 = 62500 ms. The library's own statistics
        // also carry frame, size, bitrate and speed.
        String fraction = (m.group(4) + "00").substring(0, 3);
        final int time = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(fraction);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.apply(new Statistics(time));
            }
        });
    }
}
