package com.mirario.eams.system.todo.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.app.BizTypeCommandExecutor;
import com.mirario.eams.system.todo.app.TodoService;
import com.mirario.eams.system.todo.app.viewmodel.TodoVm;
import com.mirario.eams.system.todo.domain.model.Todo;
import com.mirario.eams.system.todo.domain.model.TodoAssoc;
import com.mirario.eams.system.todo.domain.repo.TodoRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/todos")
public class TodoController extends SecuritySupportController {

    @Autowired
    protected TodoRepository todoRepository;

    @Autowired
    protected TodoService todoService;

    @Autowired
    protected BizTypeCommandExecutor bizTypeCommandExecutor;


    @RequestMapping(value = "", method = RequestMethod.GET)
    public @ResponseBody List<TodoVm> todos() {
        return todoService.getTodos(getPersonAssoc());
    }

    @RequestMapping(value = "/delete/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public void delete(@PathVariable("id") TodoAssoc todoAssoc) {
        Todo todo = todoRepository.getByAssoc(todoAssoc);
        if (todo != null && todo.getAssigneePersonAssoc().equals(getPersonAssoc())) {
            todoRepository.deleteByAssoc(todoAssoc);
        }
    }

    @RequestMapping(value = "/toggleDone/{id}", method = RequestMethod.PUT)
    @ResponseBody
    public void toggleDone(@PathVariable("id") TodoAssoc todoAssoc) {
        todoService.toggleDone(todoAssoc);
    }

    @RequestMapping(value = "/page/{id}", method = RequestMethod.GET)
    @ResponseBody
    public boolean redirectPage(@PathVariable("id") TodoAssoc todoAssoc) {

        Todo todo = todoRepository.getByAssoc(todoAssoc);
        return todo.getAssigneePersonAssoc().equals(getPersonAssoc());

    }

    @RequestMapping(value = "/assign/{id}", method = RequestMethod.POST)
    @ResponseBody
    public void assign(@PathVariable("id") TodoAssoc todoAssoc, @RequestParam("assigneeId") Long assigneeId) {
        // The assigneeId parameter is required, so Spring rejects a request without it before this
        // method runs.
        todoService.assigneeTodo(todoAssoc, assigneeId);
    }


}
