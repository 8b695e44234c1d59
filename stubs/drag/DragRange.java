// Stands in for the drag-and-drop list library's draggable range (advancedrecyclerview, not served).
package drag;

public class DragRange {
}
