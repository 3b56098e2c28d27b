package com.syrano.commom;

import java.util.Comparator;

final class NameComparator
implements Comparator {
    NameComparator() {
    }

    @Override
    public int compare(Object object, Object object2) {
        return this.compareByName((CommonUtil.StorageVolume)object, (CommonUtil.StorageVolume)object2);
    }

    public int compareByName(CommonUtil.StorageVolume lhs, CommonUtil.StorageVolume rhs) {
        return lhs.path.compareTo(rhs.path);
    }
}
