import com.dorvilix.splus.SplusDataResult;
import com.dorvilix.splus.SplusUserApp;

/**
 * Example of getting text output from S-PLUS.
 *
 */
public class TextOutputExample {

    public TextOutputExample() {    }

    public static void main(String[] args) {

        try {
            // Form the S-PLUS expression.
            String expression = "1:100";
	    System.out.println("Sending expression " + expression);

            // Text output is on and object structures are off, so the result is read as printed
            // text through getOutput rather than as data.
            SplusDataResult result = SplusUserApp.eval(
		// Expression to be evaluated. Could be multiline.
		expression + "\n",
		// Flag for generating text output.
		true,
		// Flag for returning S-PLUS object structures.
		false,
		// Pass-thru flag, should not be true for applications.
		false,
		// Flag to print the S-PLUS state vector, should not
		// be true for applications.
		false,
		// Flag to call the Java routines that enable callback
		// functions. Should be false in this example since no
		// callbacks are used.
		false);
	    System.out.println("Result from S-PLUS:");
	    System.out.println(result.getOutput() );
        }
        catch (Exception e) {
            System.out.println(e);
        }

        System.exit(0);
    }
}
