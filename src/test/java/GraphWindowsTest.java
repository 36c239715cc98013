/*
 * The first test paints the SplusUserApp graph component into an off-screen image before and after
 * a plot button is clicked. Any pixel change counts as a drawn plot. The second test gives
 * ImageCalculatorExample a small image whose pixels are known. It then runs an expression and
 * checks that the red, green and blue channels reach the engine as matrices of the image's height
 * by width.
 */
import static com.dorvilix.controls.TestSupport.find;
import static com.dorvilix.controls.TestSupport.onEdt;
import static com.dorvilix.controls.TestSupport.window;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvilix.splus.SplusUserApp;

import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.junit.Test;

public class GraphWindowsTest {
    /**
     * How the graph component looks at 200 x 150.
     */
    static int[] graphPixels() {
        JComponent graph = SplusUserApp.getGraph();
        // The size is fixed so both snapshots cover the same 200 x 150 area.
        graph.setSize(200, 150);
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        graph.paint(image.getGraphics());
        // With scan size 200, this returns 30000 ints in row-major order.
        return image.getRGB(0, 0, 200, 150, null, 0, 200);
    }

    @Test
    public void graphButtonDrawsItsPlotInTheGraph() throws Exception {
        onEdt(() -> {
            GraphButtonsExample.main(new String[0]);
            JFrame frame = window(JFrame.class, f -> f.getTitle().equals("Graph Buttons Example"));
            int[] before = graphPixels();
            find(frame.getContentPane(), JButton.class, b -> b.getText().equals("plot(sin(1:10))")).doClick();
            assertFalse(java.util.Arrays.equals(before, graphPixels()));
            frame.dispose();
        });
    }

    @Test
    public void imageChannelsReachTheEngineAsMatrices() throws Exception {
        onEdt(() -> {
            BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
            // 0x336699 splits into red 0x33 = 51, green 0x66 = 102 and blue 0x99 = 153; these are
            // the values the expression prints for [1,1].
            image.setRGB(0, 0, 0x336699);
            // Pixel x = 3, y = 2 becomes matrix row 3, column 4 (1-based), so red[3,4] is 255.
            image.setRGB(3, 2, 0xff0000);
            ImageCalculatorExample calculator = new ImageCalculatorExample();
            calculator.m_image = image;
            // The width and height are set to match the 4 x 3 image.
            calculator.m_imageWidth = 4;
            calculator.m_imageHeight = 3;
            calculator.m_splusInput.setText("dim(red); c(red[1,1], green[1,1], blue[1,1], red[3,4])");
            calculator.doSplusExpression();
            String output = calculator.m_splusOutput.getText();
            // dim(red) printing "3 4" shows that rows follow the image height and columns follow
            // its width.
            assertTrue(output, output.contains("[1] 3 4") && output.contains("[1]  51 102 153 255"));
            calculator.dispose();
        });
    }
}
