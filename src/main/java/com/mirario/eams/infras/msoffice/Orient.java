/*
 * Lists page orientations, each with the landscape flag the converter passes when creating a
 * document package.
 */
package com.mirario.eams.infras.msoffice;

/**
 * 分页方式
 *
 */
public enum Orient {
    LANDSCAPE(true),
    PORTRAIT(false),
    ;

    private final boolean landscape;

    Orient(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isLandscape() {
        return landscape;
    }
}
