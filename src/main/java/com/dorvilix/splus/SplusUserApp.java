package com.dorvilix.splus;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * The link to the S engine. The engine runs as a child process, started on first use from the
 * command in the system property "splus.engine", and evaluates one expression at a time.
 */
public class SplusUserApp {
    /**
     * Both are set together on first use. A null toEngine means the engine has not started.
     */
    static BufferedReader fromEngine;
    static PrintWriter toEngine;

    /**
     * The last graph page that an evaluation drew, shown by the graph component.
     */
    static BufferedImage graphPage;
    /**
     * Draws the page scaled to fill the area inside the border. Nothing is drawn until a graph
     * arrives.
     */
    static JComponent graph = new JComponent() {
        protected void paintComponent(Graphics g) {
            Insets insets = getInsets();
            if (graphPage != null) {
                g.drawImage(graphPage, insets.left, insets.top,
                            getWidth() - insets.left - insets.right,
                            getHeight() - insets.top - insets.bottom, null);
            }
        }
    };
    static {
        graph.setPreferredSize(new Dimension(240, 180));
    }

    public static JComponent getGraph() {
        return graph;
    }

    public static SplusDataResult eval(String expr) {
        // Asks only for the value as data. Printed output and errors are dropped.
        return eval(expr, false, true, false, false, false);
    }

    /**
     * Evaluates expr in the engine's global environment. out asks for the text that the engine
     * prints for it, xport for its value as data, errlist for an error's message; visible and
     * callroutines change nothing here.
     */
    public static synchronized SplusDataResult eval(String expr, boolean out, boolean xport, boolean errlist,
                                                    boolean visible, boolean callroutines) {
        // synchronized keeps each request and its reply together on the shared pipes. Two threads
        // at once would mix their lines.
        try {
            if (toEngine == null) {
                // The command is split on whitespace, so none of its parts may contain spaces. The
                // default runs Rscript with stubs/splus-engine.R.
                String command = System.getProperty("splus.engine", "Rscript stubs/splus-engine.R");
                Process engine = new ProcessBuilder(command.trim().split("\\s+"))
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
                toEngine = new PrintWriter(new OutputStreamWriter(engine.getOutputStream(), StandardCharsets.UTF_8));
                fromEngine = new BufferedReader(new InputStreamReader(engine.getInputStream(), StandardCharsets.UTF_8));
            }
            // A request is the line count, then the lines. The -1 keeps trailing empty strings, so
            // "1:3\n" is sent as 2 lines: "1:3" and "".
            String[] lines = expr.split("\n", -1);
            toEngine.println(lines.length);
            for (String line : lines) {
                toEngine.println(line);
            }
            // PrintWriter buffers, so without the flush the engine never sees the request and
            // readHead waits forever.
            toEngine.flush();

            // The engine answers in sections, each a head line and its lines, up to "END".
            SplusDataResult result = new SplusDataResult();
            // Head fields are separated by tabs. For a head of any other type, no lines are read.
            for (String[] head = readHead(); !head[0].equals("END"); head = readHead()) {
                switch (head[0]) {
                case "F":
                    // The engine asks for a Java field during evaluation. The answer is sent
                    // before reading on.
                    answerField(head[1], head[2]);
                    break;
                case "G":
                    File page = new File(head[1]);
                    // The head names an image file, which is read and then deleted.
                    graphPage = ImageIO.read(page);
                    page.delete();
                    graph.repaint();
                    break;
                case "O":
                    // Output, error and data sections are read even when not asked for, so their
                    // lines are consumed and the next head line is found.
                    String output = String.join("\n", readLines(Integer.parseInt(head[1])));
                    result.output = out ? output : null;
                    break;
                case "E":
                    String error = String.join("\n", readLines(Integer.parseInt(head[1])));
                    result.error = errlist ? error : null;
                    break;
                case "V":
                    // A V head gives the type code, then the line count.
                    Object data = readData(head[1], readLines(Integer.parseInt(head[2])));
                    result.data = xport ? data : null;
                    break;
                }
            }
            return result;
        } catch (IOException e) {
            // A stopped engine or a broken pipe reaches callers as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    private static String[] readHead() throws IOException {
        String line = fromEngine.readLine();
        if (line == null) {
            // End of stream means the engine has exited. Without this check, split would be called
            // on null.
            throw new IOException("The S engine has stopped.");
        }
        return line.split("\t");
    }

    private static String[] readLines(int count) throws IOException {
        String[] lines = new String[count];
        for (int i = 0; i < count; i++) {
            lines[i] = fromEngine.readLine();
        }
        return lines;
    }

    /**
     * Numbers and logicals come as text; strings come URL-encoded, one a line.
     */
    private static Object readData(String type, String[] lines) {
        switch (type) {
        case "D":
            return Arrays.stream(lines).mapToDouble(Double::parseDouble).toArray();
        case "I":
            return Arrays.stream(lines).mapToInt(Integer::parseInt).toArray();
        case "B":
            boolean[] logicals = new boolean[lines.length];
            for (int i = 0; i < lines.length; i++) {
                // Any line other than exactly "TRUE" reads as false.
                logicals[i] = lines[i].equals("TRUE");
            }
            return logicals;
        default:
            // Any other type code is read as strings.
            return Arrays.stream(lines).map(line -> URLDecoder.decode(line, StandardCharsets.UTF_8)).toArray(String[]::new);
        }
    }

    /**
     * Answers the engine's .JavaField: the values of a public static array field, separated by
     * spaces, or "!" and the reason it can't be read.
     */
    private static void answerField(String className, String fieldName) {
        StringBuilder answer = new StringBuilder();
        try {
            // get(null) works only for static fields. An instance field or a non-array ends in the
            // "!" answer. An int[] {1, 2, 3} is answered as "1 2 3".
            Object values = Class.forName(className).getField(fieldName).get(null);
            for (int i = 0; i < Array.getLength(values); i++) {
                answer.append(i > 0 ? " " : "").append(Array.get(values, i));
            }
        } catch (Exception e) {
            // Any partial answer is dropped, so the engine gets either all the values or the
            // error.
            answer = new StringBuilder("!" + e);
        }
        // Always exactly one line, even for an empty array, which gives an empty line.
        toEngine.println(answer);
        toEngine.flush();
    }
}
