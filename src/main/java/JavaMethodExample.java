/**
 * Does the engine's part for the classes that its .JavaMethod calls: FamilyMember,
 * RandomWrapperExample and FileChooserExample. The first argument is the folder that the file
 * chooser opens at.
 */
public class JavaMethodExample {

    public static void main(String[] args) {
        // Each call returns an int ID; the family links below refer to members only through these
        // IDs.
        int mother = FamilyMember.newFamilyMember("Mary", "Smith");
        int father = FamilyMember.newFamilyMember("John", "Smith");
        int child = FamilyMember.newFamilyMember("Ann", "Smith");
        FamilyMember.setMother(child, mother);
        FamilyMember.setFather(child, father);

        // The last ID is unknown.
        for (int id : new int[] {mother, father, child, child + 1}) {
            for (String line : FamilyMember.getInfo(id)) {
                System.out.println(line);
            }
        }

        System.out.println("nextDouble: " + RandomWrapperExample.nextDouble());
        System.out.println("nextInt: " + RandomWrapperExample.nextInt());
        // With no argument, the file chooser is given null for the folder it opens at.
        System.out.println("Chosen file: " + FileChooserExample.showFileChooser(args.length > 0 ? args[0] : null));

        // Ends the run even if threads started by the calls above are still alive.
        System.exit(0);
    }
}
