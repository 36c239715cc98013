import com.dorvilix.splus.SplusDataResult;
import com.dorvilix.splus.SplusUserApp;

/**
 * Example of using SplusUserApp.eval()
 *
 */
public class RandomNormalExample {

    public RandomNormalExample() {    }

    public static void main(String[] args) {

        // Number of random values to generate:
        int variates = 100;

        try {
            // Form the S-PLUS expression.
            String expression = "rnorm(" + variates + ")";

            // Calls S-PLUS through SplusUserApp to get the random normal
            // values.
            SplusDataResult returnValue = SplusUserApp.eval(
                // Expression to be evaluated. Could be multiline.
                expression + "\n",
                // Flag for generating text output.
                false,
                // Flag for returning S-PLUS object structures.
                true,
                // Pass-thru flag, should not be used with applications.
                false,
                // Flag to print the S-PLUS state vector, should not be
                // used with applications.
                false,
                // Flag to call the Java routines that enable callback
                // functions. Should be false in this example since
                // no callbacks are used.
                false);
            // Get and print out information concerning the data.
            double[] array = returnValue.getDoubleData();
            // This assumes at least one value. With variates set to 0, array[0] would throw, and
            // the exception would be caught and printed.
            System.out.println("Generated " + array.length +
                " random normal values.");
            System.out.println(
                "First value: " + array[0]);
            System.out.println(
                "Last value: " + array[array.length - 1]);
        }
        catch (Exception e) {
            System.out.println(e);
        }

        System.exit(0);
    }
}
