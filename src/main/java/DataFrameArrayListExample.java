import com.dorvilix.splus.SplusDataResult;
import com.dorvilix.splus.SplusUserApp;

import java.util.ArrayList;

public class DataFrameArrayListExample 
{

    /**
     * A list with one element per data frame column, in column order; the column names are kept
     * separately in colNames.
     */
    static public class DataFrameArrayList extends ArrayList
    {
	private String[] colNames;

	//
	// Constructor which fills the list with the components of a data.frame
	//
	public DataFrameArrayList( String dataFrameName )
	{
	    super(); // call super first

	    // Ensure that the specified object exists and is of class "data.frame".
	    SplusDataResult dfCheckResult = SplusUserApp.eval( 
		"exists(\"" + dataFrameName + "\") && " +
		"inherits(" + dataFrameName + ", \"data.frame\")" +
		"\n" );
	    // Any failure here, including a false check result, is rethrown as a RuntimeException
	    // carrying only the message text.
	    try {
		boolean[] b = dfCheckResult.getBooleanData();
		if( !b[0] ) throw new RuntimeException( "Specified data.frame does not exist." );
	    } catch( Exception e ) {
		throw new RuntimeException( e.toString() );
	    }

	    //
	    // Now we get the column names
	    //
	    SplusDataResult nameResult = SplusUserApp.eval( "names(" + dataFrameName + ")\n" );
	    try {
		this.colNames = nameResult.getStringData();
	    } catch( Exception e ) {
		throw new RuntimeException( e.toString() );
	    }


	    //
	    // Now we get the column values of the SPLUS data frame
	    //
	    for( int i = 1; i < colNames.length + 1; i++ )
	    {
		// dataFrameName is pasted into the expression unquoted, so it must be a usable S-PLUS
		// name.
		SplusDataResult colResult = 
		    SplusUserApp.eval( "as.vector(" + dataFrameName + "[," + i + "])\n" );
		try {
		    this.add( colResult.getData() );
		} catch (Exception e ) {
		    throw new RuntimeException( e.toString() );
		}
	    }
	}

	//
	// Accessor methods
	//
	public String[] getColumnNames() { return this.colNames; }

    } // end of DataFrameArrayList

    //
    // Simple test to see that things have been filled correctly
    //
    public static void main( String[] args )
    {
        try {
            String fuelFrame = "fuel.frame";
            // fuel.frame is used unless exactly one argument is given.
            if ( args.length == 1 ) {
                fuelFrame = args[0];
            }
	    DataFrameArrayList fuelList = new DataFrameArrayList( fuelFrame );
	    System.out.println( "Number of columns: " + fuelList.size() );

	    String[] columnNames = fuelList.getColumnNames();
	    System.out.println( "First column name: " + columnNames[0] );

	    // "[D" loads the class of double[]; only the first double column's first value is printed.
	    Class doubleArrayClass = Class.forName( "[D" );
	    Class colClass;
	    for( int i = 0; i < fuelList.size(); i++ ) {
		colClass = fuelList.get(i).getClass();
		if( colClass == doubleArrayClass ) {
		    double[] dataVec = (double[]) fuelList.get(i);
		    double firstValue = dataVec[0];
		    System.out.println( "First double: " + firstValue );
		    break;
		}
	    }
	} catch( Exception e ) {
	    e.printStackTrace();
	}

        System.exit(0);

    }

}
