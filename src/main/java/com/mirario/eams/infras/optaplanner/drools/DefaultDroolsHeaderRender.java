/*
 * Renders the rule file header by loading a template from the given classpath path. The fact
 * classes are passed to the template as "factClasses". An IOException is rethrown wrapped in
 * DroolsRenderException.
 */
package com.mirario.eams.infras.optaplanner.drools;

import com.mirario.eams.infras.io.ClasspathFileUtils;
import com.mirario.eams.infras.template.FreemarkerTextTemplateRender;
import com.mirario.eams.infras.template.TextTemplateRender;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultDroolsHeaderRender implements DroolsHeaderRender {

    private TextTemplateRender textTemplateRender = new FreemarkerTextTemplateRender();

    @Override
    public String render(List<Class> factClasses, String headerFtlPath) {
        String ftl;
        try {
            ftl = ClasspathFileUtils.getFileContent(headerFtlPath);
            Map<String, Object> data = new HashMap<String, Object>();
            // The template sees exactly the list it is handed; DefaultDroolsRender passes the
            // deduplicated classes sorted by name.
            data.put("factClasses", factClasses);
            return this.textTemplateRender.render(ftl, data);
        } catch (IOException e) {
            throw new DroolsRenderException(e);
        }
    }

}
