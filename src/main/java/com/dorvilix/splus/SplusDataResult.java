package com.dorvilix.splus;

/**
 * What one evaluation by the S engine gave back: its value as data, its printed output and its
 * error text, each present only when eval asked for it.
 */
public class SplusDataResult {
    Object data;
    String output;
    String error;

    /**
     * The value as double[], int[], boolean[] or String[], by its type in the engine.
     */
    public Object getData() throws SplusBadDataException {
        return dataOf(Object.class);
    }
    /**
     * An integer vector such as 1:3 arrives as int[], so this getter throws for it.
     */
    public double[] getDoubleData() throws SplusBadDataException {
        return (double[]) dataOf(double[].class);
    }
    public boolean[] getBooleanData() throws SplusBadDataException {
        return (boolean[]) dataOf(boolean[].class);
    }
    public String[] getStringData() throws SplusBadDataException {
        return (String[]) dataOf(String[].class);
    }

    private Object dataOf(Class<?> type) throws SplusBadDataException {
        // isInstance is false for null, so a result with no data throws even for Object.
        if (!type.isInstance(data)) {
            throw new SplusBadDataException("The result holds no data of type " + type.getSimpleName() + ".");
        }
        return data;
    }

    public String getOutput() { return output; }
    /**
     * Empty output counts as none, but an empty error message still counts as an error.
     */
    public boolean hasOutput() { return output != null && output.length() > 0; }
    public String getError() { return error; }
    public boolean hasError() { return error != null; }
}
