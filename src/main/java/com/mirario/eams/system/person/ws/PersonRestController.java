/*
 * Exposes JSON endpoints under /ws/person for looking up persons. A term search returns at most
 * the first 20 matches as privacy view models. A uniqueness check covers an identity-card type and
 * number, and a further check confirms that an identity card belongs to a person with a given
 * Chinese name. The search reads through the mapper; the other two read through the repository.
 */
package com.mirario.eams.system.person.ws;

import com.github.pagehelper.PageHelper;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.person.app.viewmodel.PersonPrivacyVm;
import com.mirario.eams.system.person.app.viewmodel.factory.PersonPrivacyVmFactory;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.person.mapper.PersonRestMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/ws/person")
public class PersonRestController {
	
	@Autowired
	private PersonRepository personRepository;
	
	@Autowired
	protected PersonRestMapper personRestMapper;
	
    @Autowired
    private PersonPrivacyVmFactory personVmFactory;
	
    @RequestMapping(value = "/query-by-term", method = RequestMethod.GET, produces = "application/json")
    public List<PersonPrivacyVm> queryByTerm(@RequestParam("term") String term){
    	// PageHelper paginates only the next query run on this thread, so this call must stay
    	// directly before getByTerm; the result is page 1 with at most 20 rows.
    	PageHelper.startPage(1, 20);
    	List<Person> personList = personRestMapper.getByTerm(term);
    	return personVmFactory.create(personList);
    }
    
    /**
     * The id parameter is optional, so personAssoc can be null, and the answer comes straight from
     * the repository.
     */
    @RequestMapping(value = "/is-unique", method = RequestMethod.GET)
    public boolean isUnique(@RequestParam(value = "id", required = false) PersonAssoc personAssoc,
            @RequestParam("idCardTypeId") IdCardTypeAssoc idCardTypeAssoc,
            @RequestParam("idCardNumber") String idCardNumber){
    	return personRepository.isUnique(personAssoc, idCardTypeAssoc, idCardNumber);
    }
    
    @RequestMapping(value = "/check-person", method = RequestMethod.GET)
    public Message checkPerson(@RequestParam("idCardType") IdCardTypeAssoc idCardType,
            @RequestParam("idCardNumber") String idCardNumber,
            @RequestParam(value = "nameZh", required = false) String nameZh){
    	Person person = personRepository.getByIdentification(idCardType, idCardNumber);
    	// No matching person yields a null body rather than a Message, so callers must treat an
    	// empty response as not found. The name is compared only when nameZh is sent. On a match,
    	// the success message carries the person's id as text, e.g. "42".
    	if(person == null) {
    		return null;
    	}else if(nameZh != null && !nameZh.equals(person.getNameZh())) {
    		return new Message(false, "notice", "人员姓名不匹配, 请更正姓名");
    	}else {
    		return new Message(true,"info", person.getId().toString());
    	}
    }
    
}
