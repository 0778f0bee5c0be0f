package gov.va.vba.vadir.dao;

import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.Facade;
import gov.va.vba.middleware.service.input.SearchCriteria;
import gov.va.vba.middleware.service.util.Service;
import gov.va.vba.middleware.service.util.ServiceOperation;
import gov.va.vba.vadir.data.VADIRData;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Example caller: reads one request a line from standard input,
 * SERVICE OPERATION name=value ..., with SearchCriteria property names,
 * and prints the VADIRData returned by the vadirDAO bean, or the error message.
 * 
 * 
 */
public class VADIRDAOExample {

	/**
	 * Method to build the Facade of one request line.
	 * 
	 * @param line
	 * @return Facade
	 */
	public static Facade facade(String line) {
		// Word 0 is the service and word 1 the operation, matched to enum constant names exactly.
		// An unknown name throws IllegalArgumentException.
		String[] words = line.trim().split("\\s+");
		SearchCriteria searchCriteria = new SearchCriteria();
		BeanWrapperImpl criteria = new BeanWrapperImpl(searchCriteria);
		// Spring's bean wrapper converts each value to Long or Integer as the property needs. A
		// word without '=' fails on pair[1].
		for (int i = 2; i < words.length; i++) {
			// Limit 2 keeps any later '=' inside the value, and "ssn=" gives an empty value.
			String[] pair = words[i].split("=", 2);
			criteria.setPropertyValue(pair[0], pair[1]);
		}
		Facade facade = new Facade();
		facade.setSearchCriteria(searchCriteria);
		facade.setBusinessService(Service.valueOf(words[0]));
		facade.setServiceOperation(ServiceOperation.valueOf(words[1]));
		return facade;
	}

	public static void main(String[] args) throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		VADIRDAO vadirDAO = (VADIRDAO) context.getBean("vadirDAO");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			// Blank lines are skipped rather than failing in facade.
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				for (VADIRData data : vadirDAO.getVADIRData(facade(line))) {
					System.out.println(ToStringBuilder.reflectionToString(data));
				}
			} catch (VADIRServiceException e) {
				System.out.println(e.getMessage());
			}
		}
		context.close();
	}

}
