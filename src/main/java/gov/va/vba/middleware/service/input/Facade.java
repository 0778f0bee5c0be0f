/*
 * Carries one VADIR request as three parts set by plain setters: the search criteria, the business
 * service and its operation. The tests show a null criteria refused, and the query chosen from the
 * service and operation pair.
 */
package gov.va.vba.middleware.service.input;

import gov.va.vba.middleware.service.util.Service;
import gov.va.vba.middleware.service.util.ServiceOperation;

/**
 * Request for VADIR data: what to search for, and which service and operation ask for it.
 * 
 * 
 */
public class Facade {

	private SearchCriteria searchCriteria;
	private Service businessService;
	private ServiceOperation serviceOperation;

	public SearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public Service getBusinessService() {
		return businessService;
	}

	public void setBusinessService(Service businessService) {
		this.businessService = businessService;
	}

	public ServiceOperation getServiceOperation() {
		return serviceOperation;
	}

	public void setServiceOperation(ServiceOperation serviceOperation) {
		this.serviceOperation = serviceOperation;
	}
}
