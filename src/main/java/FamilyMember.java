import java.util.Vector;

public class FamilyMember {

    //
    // A static vector of family members
    //
    static Vector members = new Vector( );

    //
    // The properties of a family member
    //
    String firstName;
    String lastName;
    FamilyMember mother;
    FamilyMember father;
    Vector children = new Vector( );

    //
    // Constructor to set the name of a family member
    //
    public FamilyMember( String firstName, String lastName )
    {
	this.firstName = firstName;
	this.lastName = lastName;
    }

    //
    // Methods for getting the name of a family member
    //
    public String getFirstName( ) { return this.firstName; }
    public String getLastName( ) { return this.lastName; }

    //
    // Methods for adding mother and father information to a family member
    //
    public void setMother( FamilyMember mom )
    {
	// The child leaves the old mother's list first, so no mother lists it twice or wrongly.
	if( this.mother != null ) {
	    this.mother.children.remove( this );
	}
	this.mother = mom;
	this.mother.addChild( this );
    }
    public void setFather( FamilyMember dad )
    {
	// The child leaves the old father's list first, so no father lists it twice or wrongly.
	if( this.father != null ) {
	    this.father.children.remove( this );
	}
	this.father = dad;
	this.father.addChild( this );
    }

    //
    // Methods for getting mother and father information from a family member
    //
    public FamilyMember getMother( ) { return this.mother; }
    public FamilyMember getFather( ) { return this.father; }

    private void addChild( FamilyMember child )
    {
	this.children.add( child );
    }

    public Vector getChildren( ) { return this.children; }

    //
    // Static method for creating a new family member
    // Returns the ID (array index) of the newly created family member
    //
    public static int newFamilyMember( String firstName, String lastName )
    {
	FamilyMember fm = new FamilyMember( firstName, lastName );
	FamilyMember.members.add( fm );
	// The ID is the new last index, so the third member created gets 2.
	return ( members.size() - 1 );
    }

    //
    // Check for a valid family member ID
    //
    private static boolean checkId( int id )
    {
	boolean valid = true;
	// Valid IDs run from 0 to size-1. An invalid ID prints an error and returns false instead of
	// throwing.
	if( id < 0 || id > FamilyMember.members.size()-1 ) {
	    System.out.println( "Error:  ID out of range" );
	    valid = false;
	}
	return valid;
    }

    public static boolean setMother( int id, int motherId )
    {
	boolean success = true;
	// Nothing changes unless both IDs are valid.
	if( !checkId( id ) || !checkId( motherId ) ) {
	    success = false;
	} else {
	    FamilyMember fm = (FamilyMember) FamilyMember.members.get( id );
	    FamilyMember mom = (FamilyMember) FamilyMember.members.get( motherId );
	    fm.setMother( mom );
	}
	return success;
    }

    public static boolean setFather( int id, int fatherId )
    {
	boolean success = true;
	if( !checkId( id ) || !checkId( fatherId ) ) {
	    success = false;
	} else {
	    FamilyMember fm = (FamilyMember) FamilyMember.members.get( id );
	    FamilyMember dad = (FamilyMember) FamilyMember.members.get( fatherId );
	    fm.setFather( dad );
	}
	return success;
    }

    public static String[] getInfo( int id )
    {
	if( !checkId(id) ) {
	    // An unknown ID gives the three placeholder lines and no child lines.
	    return new String[] {"Name: Unknown",
				 "Mother: Unknown",
				 "Father: Unknown"};
	}
	FamilyMember fm = (FamilyMember) FamilyMember.members.get( id );
	FamilyMember mom = fm.getMother();
	FamilyMember dad = fm.getFather();
	Vector children = fm.getChildren( );
	// Three fixed lines (name, mother, father), then one per child; two children give 5 entries.
	String[] info = new String[ 3 + children.size() ];

	info[0] = "Name: " + fm.getFirstName() + " " + fm.getLastName();

	if( mom == null ) {
	    info[1] = "Mother: Unknown";
	} else {
	    info[1] = "Mother: " + mom.getFirstName() + " " + mom.getLastName();
	}

	if( dad == null ) {
	    info[2] = "Father: Unknown";
	} else {
	    info[2] = "Father: " + dad.getFirstName() + " " + dad.getLastName();
	}

	FamilyMember child;
	for( int i = 0; i < children.size(); i++ ) {
	    child = (FamilyMember) children.get(i);
	    if( child != null ) {
		info[3+i] = "Child: " + child.getFirstName() + " " + child.getLastName();
	    }
	}

	return info;

    }
    
}
