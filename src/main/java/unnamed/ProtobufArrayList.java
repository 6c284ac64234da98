/*
 * Wraps a List as a protobuf list. Reads go straight to the wrapped list, while each change first
 * calls ensureMutable, then updates the list and bumps modCount so that iterators can detect
 * concurrent changes. One shared EMPTY instance is handed out for every element type.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.List;

public final class ProtobufArrayList<E> extends AbstractProtobufList<E> {

	public static final ProtobufArrayList<Object> EMPTY;

	static {
		ProtobufArrayList<Object> list = new ProtobufArrayList<Object>(new ArrayList<Object>(10));
		EMPTY = list;
		// This flag is cleared so that mutators called on the shared instance reach ensureMutable
		// with isMutable false.
		list.isMutable = false;
	}

	@SuppressWarnings("unchecked")
	public static <E> ProtobufArrayList<E> emptyList() {
		return (ProtobufArrayList<E>) EMPTY;
	}

	@Override
	public Internal.ProtobufList<E> mutableCopyWithCapacity(int capacity) {
		// A capacity below the current size is rejected. With size 3, a capacity of 2 throws,
		// while a capacity of 5 copies the three elements into a new ArrayList.
		if (capacity < size()) {
			throw new IllegalArgumentException();
		}
		ArrayList<E> newList = new ArrayList<E>(capacity);
		newList.addAll(list);
		return new ProtobufArrayList<E>(newList);
	}

	public final List<E> list;

	public ProtobufArrayList(List<E> listToWrap) {
		list = listToWrap;
	}

	@Override
	public void add(int index, E element) {
		ensureMutable();
		list.add(index, element);
		modCount++;
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	@Override
	public E remove(int index) {
		ensureMutable();
		E toReturn = list.remove(index);
		modCount++;
		return toReturn;
	}

	@Override
	public E set(int index, E element) {
		ensureMutable();
		E toReturn = list.set(index, element);
		modCount++;
		return toReturn;
	}

	@Override
	public int size() {
		return list.size();
	}
}
