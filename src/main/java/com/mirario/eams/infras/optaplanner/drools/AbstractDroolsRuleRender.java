/*
 * Renders one constraint into rule text from a template file on the classpath. Each subclass
 * supplies the template path. The constraint is passed to the template under the key "constraint".
 * A new template renderer is created on every call.
 */
package com.mirario.eams.infras.optaplanner.drools;

import com.mirario.eams.infras.io.ClasspathFileUtils;
import com.mirario.eams.infras.optaplanner.cons.Constraint;
import com.mirario.eams.infras.template.FreemarkerTextTemplateRender;
import com.mirario.eams.infras.template.TextTemplateRender;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDroolsRuleRender implements DroolsRuleRender {

    @Override
    public String render(Constraint constraint) {
        TextTemplateRender textTemplateRender = new FreemarkerTextTemplateRender();
        String ftl;
        try {
            ftl = ClasspathFileUtils.getFileContent(this.getFreemarkerTemplatePath());
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("constraint", constraint);
            return textTemplateRender.render(ftl, data);
        } catch (IOException e) {
            // An IOException from loading or rendering the template is rethrown unchecked, wrapped
            // in DroolsRenderException.
            throw new DroolsRenderException(e);
        }
    }

    /**
     * Classpath location of this rule's template; the template must read the constraint as
     * "constraint".
     */
    protected abstract String getFreemarkerTemplatePath();

}
