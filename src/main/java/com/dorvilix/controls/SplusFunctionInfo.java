package com.dorvilix.controls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The S function that a dialog calls, and the controls that give its arguments.
 */
public class SplusFunctionInfo {
    /**
     * An argument named "" is left out of the call but can still be the first argument, the one
     * isComplete checks.
     */
    record Argument(SplusControl control, String name, boolean quote, boolean list) {}

    String function;
    List<Argument> arguments = new ArrayList<Argument>();
    SplusTextField resultControl;

    public SplusFunctionInfo(String function) {
        this.function = function;
    }

    public void add(SplusControl control, String arg) {
        add(control, arg, false, false);
    }
    public void add(SplusControl control, String arg, boolean quote) {
        add(control, arg, quote, false);
    }
    /**
     * quote: the value goes in as a quoted string. list: its comma-separated items go in as
     * c(item, item), each quoted when quote is set.
     */
    public void add(SplusControl control, String arg, boolean quote, boolean list) {
        arguments.add(new Argument(control, arg, quote, list));
    }

    /**
     * A control with a value makes the call an assignment to that name.
     */
    public void setResultControl(SplusTextField control) {
        resultControl = control;
    }

    /**
     * The call in the order the arguments were added, leaving out those added under "" and
     * those whose value is empty.
     */
    public String getCall() {
        List<String> args = new ArrayList<String>();
        for (Argument argument : arguments) {
            String value = argument.control().getValue();
            if (argument.name().length() == 0 || value.length() == 0) {
                continue;
            }
            // With list and quote, the value "a, b" gives x = c("a", "b"). With quote alone it
            // gives x = "a, b".
            String items = Arrays.stream(argument.list() ? value.split(",") : new String[] {value})
                .map(item -> argument.quote() ? quote(item.trim()) : item.trim())
                .collect(Collectors.joining(", "));
            args.add(argument.name() + " = " + (argument.list() ? "c(" + items + ")" : items));
        }
        // A result name such as fit gives fit <- lm(formula = y ~ x).
        String result = resultControl == null ? "" : resultControl.getValue();
        return (result.length() > 0 ? result + " <- " : "") + function + "(" + String.join(", ", args) + ")";
    }

    private static String quote(String text) {
        // Backslashes are doubled before quotes are escaped, so the added backslashes are not
        // doubled again: a"b becomes "a\"b".
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
