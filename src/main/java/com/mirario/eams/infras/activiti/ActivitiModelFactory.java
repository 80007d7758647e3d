/*
 * Builds BPMN model extension objects. Elements are placed in the activiti namespace with the
 * activiti prefix, while attributes carry only a name and a value.
 */
package com.mirario.eams.infras.activiti;

import org.activiti.bpmn.model.ExtensionAttribute;
import org.activiti.bpmn.model.ExtensionElement;

public class ActivitiModelFactory {

    private ActivitiModelFactory() {
    }

    public static ExtensionElement createExtensionElement(String name) {
        ExtensionElement extensionElement = new ExtensionElement();
        extensionElement.setName(name);
        // With this namespace and prefix, an element named field is written as activiti:field.
        extensionElement.setNamespace("http://activiti.org/bpmn");
        extensionElement.setNamespacePrefix("activiti");
        return extensionElement;
    }

    public static ExtensionAttribute createExtensionAttribute(String name, String value) {
        ExtensionAttribute eventAttr = new ExtensionAttribute(name);
        eventAttr.setValue(value);
        return eventAttr;
    }
}
