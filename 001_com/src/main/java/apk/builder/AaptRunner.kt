/*
 * Runs the aapt executable as a child process and fails when it exits with a non-zero code.
 * runAapt first checks that the binary exists and can be executed, then starts it with the given
 * argument array and working directory. It hands the process to consumeProcess, which copies
 * stdout and stderr line by line to System.out and System.err until both streams end. Only after
 * that does runAapt wait for the exit code.
 */
package apk.builder

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintStream
import kotlin.concurrent.thread

object AaptRunner {

    @JvmStatic
    fun runAapt(commands: Array<String>?, workDir: File?, aaptFile: File) {
        if (!aaptFile.exists()) {
            throw FileNotFoundException("aapt file not found")
        }
        if (!aaptFile.canExecute()) {
            if (!aaptFile.setExecutable(true)) {
                throw IOException("Unable to set exec bit")
            }
        }
        try {
            val process = Runtime.getRuntime().exec(commands, null, workDir)
            consumeProcess(process)
            // aapt reports a refused input only through its exit code; that fails the stage.
            if (process.waitFor() != 0) {
                throw IOException("aapt exited with code ${process.exitValue()}")
            }
            process.destroy()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }

    }

    private fun pipeStream(input: InputStream, out: PrintStream) {
        try {
            val br = BufferedReader(InputStreamReader(input))
            var line: String?
            while (true) {
                line = br.readLine()
                if (line == null) {
                    break
                }
                out.println(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    // 同时读完标准输出和错误输出
    private fun consumeProcess(process: Process?) {
        // Stderr is read on a thread of its own, so neither pipe fills while the other is read.
        val errorReader = thread { pipeStream(process!!.errorStream, System.err) }
        pipeStream(process!!.inputStream, System.out)
        errorReader.join()
    }

}
