// Stand-in for the B4J runtime's TableView (jFX): each row is an Object[],
// each column shows the item at its index.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper<TableView<Object>> {
	/** One column a title. */
	public void SetColumns(List titles) {
		getObject().getColumns().clear();
		for (int i = 0; i < titles.getSize(); i++) {
			int index = i;
			TableColumn<Object, Object> column = new TableColumn<>(String.valueOf(titles.Get(i)));
			column.setCellValueFactory(cell -> new SimpleObjectProperty<>(((Object[]) cell.getValue())[index]));
			getObject().getColumns().add(column);
		}
	}

	public void SetColumnWidth(int column, double width) {
		getObject().getColumns().get(column).setPrefWidth(width);
	}

	public List getItems() {
		List items = new List();
		items.setObject(getObject().getItems());
		return items;
	}
}
