/*
 * The tests call FamilyMember, RandomWrapperExample and FileChooserExample directly. Family
 * members are int handles returned by newFamilyMember. The setMother and setFather methods link
 * these handles, and getInfo describes a member as an array of lines. The file chooser test runs
 * the chooser on its own thread. The test thread then finds the "Select File" dialog, approves or
 * cancels it and checks the returned string.
 */
import static com.dorvilix.controls.TestSupport.find;
import static com.dorvilix.controls.TestSupport.window;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class EngineCalledClassesTest {
    @Test
    public void familyMembersKnowTheirParentsAndChildren() {
        int mother = FamilyMember.newFamilyMember("Mary", "Smith");
        int father = FamilyMember.newFamilyMember("John", "Smith");
        int child = FamilyMember.newFamilyMember("Ann", "Smith");
        assertTrue(FamilyMember.setMother(child, mother) && FamilyMember.setFather(child, father));
        // child + 1 refers to no member made in this test, so the link is expected to be refused
        // with false.
        assertFalse(FamilyMember.setMother(child, child + 1));
        assertArrayEquals(new String[] {"Name: Ann Smith", "Mother: Mary Smith", "Father: John Smith"},
                          FamilyMember.getInfo(child));
        // The father's info gains a "Child" line because setFather linked the child to him.
        assertArrayEquals(new String[] {"Name: John Smith", "Mother: Unknown", "Father: Unknown", "Child: Ann Smith"},
                          FamilyMember.getInfo(father));
        // For an unknown handle, each name field reads "Unknown" and no child lines appear.
        assertArrayEquals(new String[] {"Name: Unknown", "Mother: Unknown", "Father: Unknown"},
                          FamilyMember.getInfo(child + 1));
    }

    @Test
    public void randomWrapperGivesDoublesInTheUnitInterval() {
        double value = RandomWrapperExample.nextDouble();
        // The range is half-open: 0 is allowed and 1 is not.
        assertTrue(value >= 0 && value < 1);
    }

    @Test
    public void fileChooserGivesTheChosenPathOrEmptyOnCancel() throws Exception {
        // The path is made absolute so it can be compared with the chooser's current directory.
        File folder = new File("src/main/java").getAbsoluteFile();
        // The first round approves the selection and the second cancels it.
        for (boolean approve : new boolean[] {true, false}) {
            // showFileChooser runs on a separate thread so this thread is free to find and answer
            // the dialog; chosen.get() later waits for its result.
            FutureTask<String> chosen = new FutureTask<String>(() -> FileChooserExample.showFileChooser(folder.getPath()));
            new Thread(chosen).start();
            JFileChooser chooser = find(window(JDialog.class, d -> d.getTitle().equals("Select File")).getContentPane(),
                                        JFileChooser.class, c -> true);
            assertEquals(folder, chooser.getCurrentDirectory());
            // The chooser is changed on the event dispatch thread, and invokeAndWait returns only
            // once the change is done.
            SwingUtilities.invokeAndWait(() -> {
                chooser.setSelectedFile(new File(folder, "FamilyMember.java"));
                if (approve) {
                    chooser.approveSelection();
                } else {
                    chooser.cancelSelection();
                }
            });
            // Approving returns the selected file's full path, and cancelling returns an empty
            // string.
            assertEquals(approve ? new File(folder, "FamilyMember.java").getPath() : "", chosen.get());
        }
    }
}
