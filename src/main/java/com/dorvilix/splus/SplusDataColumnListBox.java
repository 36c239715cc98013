package com.dorvilix.splus;

import com.dorvilix.controls.SplusLabeledControl;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionListener;

/**
 * A list of the columns of the data set that a SplusDataSetComboBox chooses, after the items
 * given to setPrepend. Several can be selected; the value is the selected items joined by commas.
 */
public class SplusDataColumnListBox extends SplusLabeledControl {
    JList<String> list = new JList<String>();
    /**
     * Empty rather than null, because showItems streams this array before setPrepend is ever
     * called.
     */
    String[] prepend = new String[0];
    String[] columns;

    public SplusDataColumnListBox(SplusDataSetComboBox dataSet) {
        this("Variables", 'V', dataSet);
    }
    public SplusDataColumnListBox(String label, char mnemonic, SplusDataSetComboBox dataSet) {
        super(label, mnemonic);
        list.setVisibleRowCount(6);
        place(new JScrollPane(list));
        showItems(dataSet.getColumnNames());
        dataSet.addActionListener(e -> showItems(dataSet.getColumnNames()));
    }

    public void setPrepend(String[] items) {
        prepend = items;
        // Re-lists the current columns so the prepended items show at once.
        showItems(columns);
    }

    public void addListSelectionListener(ListSelectionListener listener) {
        list.addListSelectionListener(listener);
    }

    /**
     * Lists the prepended items and the given columns, keeping the selection.
     */
    void showItems(String[] columns) {
        this.columns = columns;
        // The selection is read before setListData clears it, then restored by label. Items that
        // stay listed stay selected even if they move.
        String value = getValue();
        list.setListData(Stream.concat(Arrays.stream(prepend), Arrays.stream(columns))
                         .toArray(String[]::new));
        setValue(value);
    }

    public String getValue() {
        // Selecting Weight and Fuel gives "Weight,Fuel". Nothing selected gives "".
        return String.join(",", list.getSelectedValuesList());
    }

    public void setValue(String value) {
        // Matches whole labels: "Weight,Fuel" selects exactly those two. Names that are not listed
        // are skipped.
        List<String> selected = Arrays.asList(value.split(","));
        list.setSelectedIndices(IntStream.range(0, list.getModel().getSize())
                                .filter(i -> selected.contains(list.getModel().getElementAt(i))).toArray());
    }
}
