-- Stand-in for VADIR, the DoD's Oracle database, which cannot be had here: the schema vadir on PostgreSQL
-- with a few rows, and one function per lookup of src/main/resources/VADIR.xml. Each function opens its OUT
-- cursor on the rows found, or raises VADIR's error by name. Run again, it starts afresh:
--   psql -h localhost -U postgres -f stubs/vadir.sql
DROP SCHEMA IF EXISTS vadir CASCADE;
CREATE SCHEMA vadir;

CREATE TABLE vadir.person (dod_edi_pn_id bigint PRIMARY KEY, ssn varchar(9), first_name text, last_name text,
	date_of_birth date, gender varchar(1));
CREATE TABLE vadir.contact (dod_edi_pn_id bigint REFERENCES vadir.person, address text, phone text, email text);
CREATE TABLE vadir.ds_logon (dod_edi_pn_id bigint REFERENCES vadir.person, ds_logon_level text);
CREATE TABLE vadir.service_period (dod_edi_pn_id bigint REFERENCES vadir.person, branch_of_service text,
	service_begin_date date, service_end_date date);
CREATE TABLE vadir.kicker (dod_edi_pn_id bigint REFERENCES vadir.person, kicker_amount numeric(10, 2));
CREATE TABLE vadir.toe (sponsor_dod_edi_pn_id bigint REFERENCES vadir.person,
	dod_edi_pn_id bigint REFERENCES vadir.person, months_transferred integer);

INSERT INTO vadir.person VALUES
	(1000000001, '123456789', 'JOHN', 'SMITH', '1970-01-15', 'M'),
	(1000000002, '987654321', 'MARY', 'SMITHERS', '1982-06-30', 'F'),
	(1000000003, '555443333', 'ROBERT', 'BROWN', '1965-11-02', 'M'),
	(1000000004, '555443333', 'ROBERTA', 'BROWN', '1968-03-21', 'F');
INSERT INTO vadir.contact VALUES
	(1000000001, '12 MAIN ST, RICHMOND VA 23220', '804-555-0101', 'john.smith@example.com'),
	(1000000002, '9 OAK AVE, NORFOLK VA 23510', '757-555-0199', 'mary.smithers@example.com');
INSERT INTO vadir.ds_logon VALUES (1000000001, '2');
INSERT INTO vadir.service_period VALUES
	(1000000001, 'ARMY', '1988-06-01', '1996-05-31'),
	(1000000002, 'NAVY', '2001-09-10', '2009-09-09'),
	(1000000003, 'MARINE CORPS', '1983-01-03', '1987-01-02');
INSERT INTO vadir.kicker VALUES (1000000001, 950.00);
INSERT INTO vadir.toe VALUES (1000000001, 1000000002, 12);

CREATE FUNCTION vadir.person_by_ssn(p_ssn text, OUT result refcursor) AS $$
BEGIN
	IF p_ssn !~ '^[0-9]{9}$' THEN
		RAISE EXCEPTION 'INVALID_INPUT_ARGUMENT';
	END IF;
	IF (SELECT count(*) FROM vadir.person WHERE ssn = p_ssn) > 1 THEN
		RAISE EXCEPTION 'DUPLICATE_DATA_FOUND';
	END IF;
	OPEN result FOR SELECT * FROM vadir.person WHERE ssn = p_ssn;
END $$ LANGUAGE plpgsql;

CREATE FUNCTION vadir.person_by_id(p_id bigint, OUT result refcursor) AS $$
BEGIN
	IF NOT EXISTS (SELECT 1 FROM vadir.person WHERE dod_edi_pn_id = p_id) THEN
		RAISE EXCEPTION 'NO_DATA_FOUND';
	END IF;
	OPEN result FOR SELECT * FROM vadir.person WHERE dod_edi_pn_id = p_id;
END $$ LANGUAGE plpgsql;

CREATE FUNCTION vadir.contact_by_id(p_id bigint, OUT result refcursor) AS $$
BEGIN
	OPEN result FOR SELECT * FROM vadir.contact WHERE dod_edi_pn_id = p_id;
END $$ LANGUAGE plpgsql;

CREATE FUNCTION vadir.ds_logon_by_id(p_id bigint, OUT result refcursor) AS $$
BEGIN
	OPEN result FOR SELECT * FROM vadir.ds_logon WHERE dod_edi_pn_id = p_id;
END $$ LANGUAGE plpgsql;

CREATE FUNCTION vadir.service_periods_by_id(p_id bigint, OUT result refcursor) AS $$
BEGIN
	OPEN result FOR SELECT * FROM vadir.service_period WHERE dod_edi_pn_id = p_id ORDER BY service_begin_date;
END $$ LANGUAGE plpgsql;

CREATE FUNCTION vadir.kickers_by_id(p_id bigint, OUT result refcursor) AS $$
BEGIN
	OPEN result FOR SELECT * FROM vadir.kicker WHERE dod_edi_pn_id = p_id;
END $$ LANGUAGE plpgsql;

CREATE FUNCTION vadir.toe_by_sponsor(p_id bigint, OUT result refcursor) AS $$
BEGIN
	OPEN result FOR SELECT * FROM vadir.toe WHERE sponsor_dod_edi_pn_id = p_id;
END $$ LANGUAGE plpgsql;

CREATE FUNCTION vadir.toe_by_transferee(p_id bigint, OUT result refcursor) AS $$
BEGIN
	OPEN result FOR SELECT * FROM vadir.toe WHERE dod_edi_pn_id = p_id;
END $$ LANGUAGE plpgsql;

-- Service periods of the one person matching the criteria; null criteria are ignored.
CREATE FUNCTION vadir.military_history(p_ssn text, p_first_name text, p_last_name text, p_date_of_birth text,
	p_gender text, OUT result refcursor) AS $$
DECLARE
	ids bigint[] := ARRAY(SELECT dod_edi_pn_id FROM vadir.person
		WHERE (p_ssn IS NULL OR ssn = p_ssn) AND (p_first_name IS NULL OR first_name = p_first_name)
		AND (p_last_name IS NULL OR last_name = p_last_name)
		AND (p_date_of_birth IS NULL OR date_of_birth = p_date_of_birth::date)
		AND (p_gender IS NULL OR gender = p_gender));
BEGIN
	IF cardinality(ids) > 1 THEN
		RAISE EXCEPTION 'TOO_MANY_ROWS';
	END IF;
	OPEN result FOR SELECT * FROM vadir.service_period WHERE dod_edi_pn_id = ANY (ids) ORDER BY service_begin_date;
END $$ LANGUAGE plpgsql;

-- SSN search type 0 matches the whole SSN, 1 its last four digits; last name search type 0 matches the whole
-- name, 1 its start; null criteria are ignored.
CREATE FUNCTION vadir.person_search(p_ssn text, p_ssn_search_type integer, p_first_name text, p_last_name text,
	p_last_name_search_type integer, p_date_of_birth text, OUT result refcursor) AS $$
BEGIN
	OPEN result FOR SELECT * FROM vadir.person
		WHERE (p_ssn IS NULL OR CASE p_ssn_search_type WHEN 1 THEN right(ssn, 4) = right(p_ssn, 4) ELSE ssn = p_ssn END)
		AND (p_first_name IS NULL OR first_name = p_first_name)
		AND (p_last_name IS NULL OR CASE p_last_name_search_type WHEN 1 THEN starts_with(last_name, p_last_name)
			ELSE last_name = p_last_name END)
		AND (p_date_of_birth IS NULL OR date_of_birth = p_date_of_birth::date)
		ORDER BY dod_edi_pn_id;
END $$ LANGUAGE plpgsql;
