/*
 * Declares the single operation that refreshes person pinyin names while reporting progress.
 */
package com.mirario.eams.system.person.domain.service;

import com.mirario.eams.infras.progressbar.ProgressBar;

public interface PersonRefreshPinyinNameService {
    void refresh(ProgressBar progressBar);
}
