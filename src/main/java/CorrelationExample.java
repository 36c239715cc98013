import com.dorvilix.splus.SplusBadDataException;
import com.dorvilix.splus.SplusDataResult;
import com.dorvilix.splus.SplusUserApp;

import java.rmi.RemoteException;

/**
 * Example of using JavaField.
 *
 */
public class CorrelationExample {
    /**
     * Public static so the .JavaField calls in the expression can read the arrays by class and
     * field name; getCorrelation sets them just before each evaluation.
     */
    public static double[] xValue;
    public static double[] yValue;
    
    public CorrelationExample() {    }
   
    /**
     * Returns the correlation of the two argument double arrays. Passes the
     * two array to S-PLUS as static fields, then calls S-PLUS cor() within
     * the JavaField function.
     *
     * @param xArray The first array.
     * @param yArray The second array.
     * @return The correlation of the two arrays
     * @exception IllegalArgumentException if either of the arrays is null
     *            or zero length.
     * @exception SplusBadDataException if there is a problem converting the
     *            return value of cor() to a double.
     * @exception RemoteException if there is an error calling eval().
     */
    public static double getCorrelation(double[] xArray, double[] yArray)
    throws IllegalArgumentException, SplusBadDataException, RemoteException {
        // The check runs before the fields are overwritten, so a rejected call leaves the previous
        // arrays in place.
        if (xArray == null || xArray.length == 0 ||
            yArray == null || yArray.length == 0) {
            throw (new IllegalArgumentException(
                "Argument is null or length zero."));
        }

        // These must be set before eval, because S-PLUS reads the fields rather than receiving the
        // arrays as arguments.
        xValue = xArray;
        yValue = yArray;
        
        // "[D" is the JVM type descriptor for double[], telling .JavaField the type of each field.
        String expression =
            "cor(" +
            ".JavaField(\"CorrelationExample\", \"xValue\", \"[D\", client = T)," +
            ".JavaField(\"CorrelationExample\", \"yValue\", \"[D\", client = T)" +
            ")";

        expression += "\n";

        SplusDataResult returnValue = SplusUserApp.eval(expression);

        // Only the first element is read; cor() of two vectors yields a single value.
        return returnValue.getDoubleData()[0];
    }

    public static void main(String[] args) {
        double[] array0 = {2.1, 3.5, 8.4, 5.3, 6.8};
        double[] array1 = {9.8, 3.7, 2.1, 8.3, 6.5};

        // Calls S-PLUS through SplusUserApp to get the correlation of the
        // two arrays.
        System.out.println(
            "Getting correlation of two double arrays.");

        try {
            double correlation = getCorrelation(array0, array1);
            System.out.println("Correlation is: " + correlation);
        } catch (Exception e) {
            System.out.println(e);
        }

        System.exit(0);
    }
}
