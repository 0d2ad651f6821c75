/*
 * A shared one-argument function that writes the line "MainActivity readAppFilter" to the
 * PrintWriter it is given, which matches the action type that FileLogger.writeLog accepts.
 */
package app.icons;

import java.io.PrintWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppFilterLogWriter extends Lambda<Unit> implements Function1<PrintWriter, Unit> {
    public final static AppFilterLogWriter instance = new AppFilterLogWriter();

    public AppFilterLogWriter() {
        // The arity of 1 matches the single PrintWriter parameter that invoke takes.
        super(1);
    }

    @Override
    public Unit invoke(PrintWriter it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // appendln adds the line separator after the text, so this entry ends on its own line.
            kotlin.text.StringsKt.appendln(it.append("MainActivity readAppFilter"));
            return Unit.INSTANCE;
        }
    }
}
