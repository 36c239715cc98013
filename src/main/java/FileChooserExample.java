import java.io.File;

import javax.swing.JFileChooser;

/**
 * Example of using a JavaField to return information to S-PLUS.
 *
 */
public class FileChooserExample {

    /**
     * Constructor.
     *
     */
    public FileChooserExample() {
    }

    /**
     * Shows a JFileChooser dialog for selecting a file. The argument
     * sets the directory to browse.
     *
     *@param initialDir the initial directory to browse
     *@return the absolute path of the selected file, or an empty string
     * if the dialog was cancelled.
     */
    public static String showFileChooser(String initialDir) {
        // A null initialDir opens the chooser at the user's default directory.
        JFileChooser fileChooser = new JFileChooser(initialDir);
        fileChooser.setDialogTitle("Select File");
        // Any result other than APPROVE_OPTION, including closing the dialog, leaves the empty
        // string.
        String result = "";
        if (fileChooser.showDialog(null, "OK") == JFileChooser.APPROVE_OPTION) {
            File file = fileChooser.getSelectedFile();
            result = file.getAbsolutePath();
        }
        return result;
    }
}
