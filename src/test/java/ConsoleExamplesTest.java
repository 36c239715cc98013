/*
 * Runs console examples through TestSupport.run and checks their printed text, and calls the
 * engine link directly to check how results are typed and how errors come back.
 */
import static com.dorvilix.controls.TestSupport.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorvilix.splus.SplusBadDataException;
import com.dorvilix.splus.SplusDataResult;
import com.dorvilix.splus.SplusUserApp;

import org.junit.Test;

public class ConsoleExamplesTest {
    @Test
    public void correlationExamplePrintsTheEnginesCorrelation() throws Exception {
        assertTrue(run("CorrelationExample").contains("Correlation is: -0.6041008932744688"));
    }

    @Test
    public void correlationOfAnEmptyOrNullArrayIsRejectedAndKeepsTheFields() throws Exception {
        // A valid first call sets the fields, so each rejected call after it can be checked for
        // leaving xValue as that same array.
        CorrelationExample.getCorrelation(new double[] {1, 2, 3}, new double[] {3, 1, 2});
        double[] x = CorrelationExample.xValue;
        for (double[] bad : new double[][] {null, {}}) {
            try {
                CorrelationExample.getCorrelation(new double[] {1, 2}, bad);
                fail();
            } catch (IllegalArgumentException e) {
                assertSame(x, CorrelationExample.xValue);
            }
        }
    }

    @Test
    public void dataFrameArrayListExampleReadsFuelFrame() throws Exception {
        String output = run("DataFrameArrayListExample");
        assertTrue(output, output.contains("Number of columns: 5\nFirst column name: Weight\nFirst double: 3.0303030303030303"));
    }

    @Test
    public void anUnknownDataFrameIsReported() {
        try {
            // An unknown frame name must fail while constructing, with a RuntimeException whose
            // message holds the expected text.
            new DataFrameArrayListExample.DataFrameArrayList("no.such.frame");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("Specified data.frame does not exist."));
        }
    }

    @Test
    public void randomNormalExampleGetsOneHundredValues() throws Exception {
        assertTrue(run("RandomNormalExample").contains("Generated 100 random normal values."));
    }

    @Test
    public void textOutputExamplePrintsTheEnginesOutput() throws Exception {
        String output = run("TextOutputExample");
        assertTrue(output, output.contains("Sending expression 1:100") && output.contains(" [91]  91  92"));
    }

    @Test
    public void dataOfAnotherTypeThrowsAndAnErrorComesBackAsText() throws Exception {
        SplusDataResult result = SplusUserApp.eval("1:3\n");
        // The engine's 1:3 is an integer vector, so getData gives int[], and asking for double[]
        // must throw SplusBadDataException.
        assertArrayEquals(new int[] {1, 2, 3}, (int[]) result.getData());
        try {
            result.getDoubleData();
            fail();
        } catch (SplusBadDataException e) {
        }

        // This overload asks for output and error text but not data; stop() is expected to give
        // only its error message and no printed output.
        result = SplusUserApp.eval("stop(\"no good\")\n", true, false, true, false, false);
        assertEquals("Error: no good", result.getError());
        assertFalse(result.hasOutput());
    }
}
