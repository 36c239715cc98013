import com.dorvilix.splus.SplusDataResult;
import com.dorvilix.splus.SplusUserApp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.PixelGrabber;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Example of how to do calculations on images using Java.
 *
 */
public class ImageCalculatorExample extends JFrame {
    Image m_image = null;
    int m_imageWidth = 0;
    int m_imageHeight = 0;
    
    /**
     * Public static so .JavaField can read them by name. They stay empty until an image is loaded
     * and an expression is sent, then they hold that image's channels.
     */
    public static int[] m_red = new int[0];
    public static int[] m_green = new int[0];
    public static int[] m_blue = new int[0];

    String m_helpText = 
        "Type an S-PLUS expression in the \"S-PLUS input\" field, and click the \"send to S-PLUS\" button to evaluate the expression, showing the output in the \"S-PLUS output\" window.\n" +
	"\n" +
	"Any java.graph output will be displayed in the upper-right window.\n" +
	"\n" +
	"The \"load image\" button loads an image file (gif or jpeg) into the upper-left window.  If an image is loaded, before an S-PLUS expression is evaluated the variables \"red\", \"green\", and \"blue\" are set to matrices containing the RGB values in the image.";

    JFrame m_helpFrame = null;
    
    /**
     * The image is stretched to fill the pane rather than drawn at its own size.
     */
    JComponent m_imagePane = new JComponent() {
        public void paintComponent(Graphics g) {
            if (m_image == null) {
                g.setColor(Color.black);
                g.drawString("no image", 30, 30);
            } else {
                g.drawImage(m_image, 0, 0, getWidth(), getHeight(), null);
            }
        }
    };

    JComponent m_splusGraph = SplusUserApp.getGraph();
    JTextArea m_splusInput = new JTextArea();
    JTextArea m_splusOutput = new JTextArea();

    String m_currentDirectory = null;

    public ImageCalculatorExample() {
        super("Image Calculator Example");

        JScrollPane splusInputScrollPane = 
            new JScrollPane(m_splusInput,
			    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        JScrollPane splusOutputScrollPane = 
            new JScrollPane(m_splusOutput,
			    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        // Label borders.
        m_imagePane.setBorder(BorderFactory.createTitledBorder("image"));
        m_splusGraph.setBorder(BorderFactory.createTitledBorder("S-PLUS graph"));
        splusInputScrollPane.setBorder(BorderFactory.createTitledBorder("S-PLUS input"));
        splusOutputScrollPane.setBorder(BorderFactory.createTitledBorder("S-PLUS output"));
        
        // Create main panel.
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // Create top panel.
        JPanel topPanel = new JPanel(new GridLayout(0, 2, 5, 5));
        topPanel.add(m_imagePane);
        topPanel.add(m_splusGraph);
        mainPanel.add(topPanel);

        // Add input and output below top panel.
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(splusInputScrollPane);
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(splusOutputScrollPane);

        // Create button panel below all.
        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.add(newButton("load image",
				  new ActionListener() {
				      public void actionPerformed(ActionEvent e) {
					  loadImage();
				      }
				  }));
        buttonPanel.add(newButton("send to S-PLUS",
				  new ActionListener() {
				      public void actionPerformed(ActionEvent e) {
					  m_splusOutput.setText("sending command to splus...");
					  
					  // a separate thread is used to
					  // avoid tying up the GUI event queue
					  // during the S-PLUS evaluation
					  new Thread() {
					      public void run() {
						  doSplusExpression();
					      }
					  }.start();
				      }
				  }));
        buttonPanel.add(newButton("clear input",
				  new ActionListener() {
				      public void actionPerformed(ActionEvent e) {
					  m_splusInput.setText("");
				      }
				  }));
	buttonPanel.add(newButton("help",
				  new ActionListener() {
			              public void actionPerformed(ActionEvent e) {
				          // Only one help window at a time; an open one is disposed before a new
				          // one is built.
				          if (m_helpFrame != null) {
					      m_helpFrame.dispose();
					      m_helpFrame = null;
					  }
					  m_helpFrame = new JFrame("Help");
					  m_helpFrame.getContentPane().setLayout(new BorderLayout());

					  JTextArea helpTextArea = new JTextArea(m_helpText);
					  helpTextArea.setLineWrap(true);
					  helpTextArea.setWrapStyleWord(true);

					  JScrollPane helpPane =
					      new JScrollPane(helpTextArea,
						JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
						JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

					  m_helpFrame.getContentPane().add(helpPane, BorderLayout.CENTER);

				          m_helpFrame.setSize(300,200);
					  m_helpFrame.setVisible(true);
					  // Scrolls the help text back to the top after the window is shown.
					  helpPane.getViewport().setViewPosition(new Point(0,0));
                                      }
                                   }));
        buttonPanel.add(newButton("quit",
				  new ActionListener() {
				      public void actionPerformed(ActionEvent e) {
					  System.exit(0);
				      }
				  }));

        // Set up main panel with main panel at top and buttons
        // at bottom.
        Container main = getContentPane();
        main.setLayout(new BorderLayout(5, 5));
        main.add(mainPanel, BorderLayout.CENTER);
        main.add(buttonPanel, BorderLayout.SOUTH);
        setSize(600, 400);
        
        show();
    }

    /**
     * Creates a new JButton with the argument label and action listener.
     *
     *@param name The name to put on the label.
     *@param listener The ActionListener for the button.
     *@return The new JButton.
     */
    public JButton newButton(String name, ActionListener listener) {
        JButton newButton = new JButton(name);
        newButton.addActionListener(listener);
        return newButton;
    }

    /**
     * Loads an image from a specified file.  The file must be in the
     * gif or jpeg format.
     *
     */
    public void loadImage() {
        JFileChooser chooser = new JFileChooser();
        // With no directory remembered yet, null opens the chooser at the default directory. After
        // that, the last directory the user approved is reused.
        chooser.setCurrentDirectory(m_currentDirectory == null ? null : new File(m_currentDirectory));
        int result = chooser.showOpenDialog(this);
        
        if (result != JFileChooser.APPROVE_OPTION) {
            return;
        }
        m_currentDirectory = chooser.getCurrentDirectory().getPath();
        String filename = chooser.getSelectedFile().getPath();
        // createImage loads asynchronously, so the width and height are not known until loading
        // finishes.
        Image image = Toolkit.getDefaultToolkit().createImage(filename);

        // Wait for image to load and set m_image, m_imageWidth and m_imageHeight.
        try {
            MediaTracker mt = new MediaTracker(this);
            mt.addImage(image, 0);
            // Waits at most 2000 ms. An image that fails or is still loading then, or an
            // exception, keeps the image from before, with its width and height.
            mt.waitForAll(2000);
            if (mt.statusAll(false) == MediaTracker.COMPLETE) {
                // Changed together, so a send in progress sees one image and its own size.
                synchronized (this) {
                    m_image = image;
                    m_imageWidth = m_image.getWidth(this);
                    m_imageHeight = m_image.getHeight(this);
                }
            }
        }
        catch (Exception e) {
        }
        
	m_imagePane.repaint();
    }

    /**
     * Executes an expression from the S-PLUS input bar. Synchronized, so two sends don't fill
     * the channel fields at once and a loaded image waits for a send to finish.
     *
     */
    public synchronized void doSplusExpression() {
        
        // With no image loaded, the prefix stays empty and the input is sent as typed.
        String prefix = "";

        // If there is an image loaded, create a prefix for the
        // S-PLUS command sent to S-PLUS.
        if (m_image != null) {
            // Get the image RGB values.
            int[] imagePixels = new int[m_imageWidth * m_imageHeight];
            // With the scan size equal to the width, pixel (x, y) lands at index y*width + x, in
            // row-major order.
            PixelGrabber pg =
		new PixelGrabber(m_image,
				 0, 0,
				 m_imageWidth,
				 m_imageHeight,
				 imagePixels, 0,
				 m_imageWidth);
            
            try {
                // A failed grab is ignored, leaving zeros in imagePixels, so every channel comes
                // out 0.
                pg.grabPixels();
            }
            catch (Exception e) {
            }
            
            // New arrays are built before the prefix because S-PLUS reads these fields only when
            // it evaluates the prefix.
            m_red = new int[imagePixels.length];
            m_green = new int[imagePixels.length];
            m_blue = new int[imagePixels.length];
            for (int i = 0; i < imagePixels.length; i++) {
                // Pixels arrive packed as 0xAARRGGBB and alpha is dropped. For example, 0xFF336699
                // gives red 51, green 102 and blue 153, each in the range 0 to 255.
                m_red[i] = (imagePixels[i] & 0x00FF0000) >> 16;
                m_green[i] = (imagePixels[i] & 0x0000FF00) >> 8;
                m_blue[i] = imagePixels[i] & 0x000000FF;
            }
            // The three assignments go before the user's text so that red, green and blue exist
            // when the expression runs.
            prefix =
                getImageMatrixCommand("red") + ";" +
                getImageMatrixCommand("green") + ";" +
                getImageMatrixCommand("blue") + ";";
        }
        
	SplusDataResult result =
            SplusUserApp.eval(prefix + m_splusInput.getText() + "\n",
			      // eval command
			      true, // out flag
			      false, // xport flag
			      true, // errlist flag
			      false, // visible flag
			      false // callroutines flag
			      );

        // Get all the output from the eval command.
        String stringResult = "";
        if (result.hasOutput()) {
            stringResult = stringResult + result.getOutput() + "\n\n";
        }
        if (result.hasError()) {
            stringResult = stringResult + result.getError();
        }
        // Shows "no output" when S-PLUS returned neither output nor error text.
        if (stringResult.length() < 1) {
            stringResult = stringResult + "no output";
        }
        m_splusOutput.setText(stringResult);
    }

    /**
     * Returns the S-PLUS command that will create a matrix of integers
     *  on the S-PLUS side out of an array of integers in memory. The
     * integers must range from 0 to 255 and the array should be
     * similar to the format of the data in Java Image class.
     *
     *@param matrixName The name that will be used to create the matrix
     * on the S-PLUS side.
     *@return A String containing the S-PLUS command.
     */
    public String getImageMatrixCommand(String matrixName) {
        // The field name is "m_" plus the matrix name, so "red" reads m_red. A new channel needs a
        // matching public static int[] field.
        String javaName = "m_" + matrixName;
        // byrow=T fills rows first to match the row-major pixel order; a 4 wide, 3 high image
        // gives nrow=3 and ncol=4. "[I" is the descriptor for int[].
        return 
	    matrixName + " <- " +
	    "matrix(data=.JavaField(" + 
	    "\"ImageCalculatorExample\"" +
	    ", \"" + javaName + "\"" +
	    ", \"[I\", client = T), nrow=" + m_imageHeight +
	    ", ncol=" + m_imageWidth + ", byrow=T)";
    }

    public static void main(String[] args) {
	new ImageCalculatorExample();
    }
}
