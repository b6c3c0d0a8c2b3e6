package gsis;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * This class is used for catching the events from the GUI.
 */

public class MyTableModelListener implements TableModelListener
{
  JTable table;
  JTextField textField;

  //Array for storing the last cell changed by the user
  int[] lastSelected;

  /**
   * lastSelected is the caller's array and is written in place, so it needs at least three slots.
   * The table model needs at least eleven columns.
   */
  MyTableModelListener(JTable table, int[] lastSelected)
  {
    this.table = table;
    this.lastSelected = lastSelected;
  }

  //For getting the last cell change
  public int[] getLastSelected()
  {
    return lastSelected;
  }

  //This is where the user's actions are caught and any wanted 
  //manipulation can be done (like getting the last modified cell
  //etc)
  public void tableChanged(TableModelEvent e)
  {
    // Restoring "X" in column 10 fires another update event, which the column < 10 check ignores,
    // so the listener does not recurse.
    TableModel modelPel = (TableModel) e.getSource();

    //Only updates of the first ten columns are tracked
    if ((e.getType() == e.UPDATE) && (e.getColumn() < 10))
    {
      //No row selected
      if (table.getSelectedRow() == -1)
        return;
      
      //If the row has been deleted, then restore it as the
      //list is fixed
      if (modelPel.getValueAt(table.getSelectedRow(), 10) == null)
        modelPel.setValueAt("X", table.getSelectedRow(), 10);

      //Keep track of the edited row and column
      lastSelected[0] = table.getSelectedRow();
      // The column comes from the table selection, not from the event.
      lastSelected[1] = table.getSelectedColumn();
      lastSelected[2] = 0;
    }
  }
}
