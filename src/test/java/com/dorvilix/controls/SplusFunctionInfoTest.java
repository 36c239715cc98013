/*
 * getCall builds a call from function "f" and the controls added with their argument names, and an
 * optional result control adds an assignment.
 */
package com.dorvilix.controls;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SplusFunctionInfoTest {
    static SplusTextField field(String value) {
        SplusTextField field = new SplusTextField("Field", 'F');
        field.setValue(value);
        return field;
    }

    @Test
    public void callQuotesListsAndLeavesOutEmptyAndUnnamedArguments() {
        SplusFunctionInfo info = new SplusFunctionInfo("f");
        info.add(field("x"), "data");
        // With both flags set, "a, b" is split into a quoted vector c("a", "b").
        info.add(field("a, b"), "variables", true, true);
        // An empty value leaves its argument out of the call.
        info.add(field(""), "empty", true);
        // The quoted value has its inner quotes escaped with backslashes.
        info.add(field("say \"hi\""), "text", true);
        // An argument with an empty name is left out.
        info.add(field("unnamed"), "");
        assertEquals("f(data = x, variables = c(\"a\", \"b\"), text = \"say \\\"hi\\\"\")", info.getCall());

        SplusTextField saveAs = field("");
        info.setResultControl(saveAs);
        // An empty result control adds no assignment.
        assertEquals("f(data = x, variables = c(\"a\", \"b\"), text = \"say \\\"hi\\\"\")", info.getCall());
        saveAs.setValue("result");
        assertEquals("result <- f(data = x, variables = c(\"a\", \"b\"), text = \"say \\\"hi\\\"\")", info.getCall());
    }
}
