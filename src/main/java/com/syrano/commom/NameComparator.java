/*
 * Orders StorageVolume entries by path with String.compareTo, a case-sensitive character
 * comparison; other element types throw ClassCastException in compare.
 */
package com.syrano.commom;

import java.util.Comparator;

final class NameComparator
implements Comparator {
    NameComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareByName((CommonUtil.StorageVolume)lhs, (CommonUtil.StorageVolume)rhs);
    }

    public int compareByName(CommonUtil.StorageVolume lhs, CommonUtil.StorageVolume rhs) {
        return lhs.path.compareTo(rhs.path);
    }
}
