package com.unicom.xiaowo.uphonesdk;

public final class R {
    private R() {
    }
}
